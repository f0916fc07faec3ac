package app.main

import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel

/**
 * The shell's view model as the helpers of app.main read it. An extension, because a member of
 * this name would clash with the getter of MainActivity.mainViewModel on the JVM.
 */
fun MainActivity.getMainViewModel(): MainViewModel = mainViewModel
