/*
 * For src 0, invoke computes an anchored adaptive banner size from the ad container's width in dp.
 * For any other src, it posts true to pushLiveData and saves the view model's pending image on the
 * IO dispatcher.
 */
package app.main

import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdSize
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainAdSizeProvider(
    private val activity: MainActivity,
    private val src: Int
) : () -> Any {

    override fun invoke(): Any {
        // Returns an AdSize only for src 0. Any other value saves the pending image and returns Unit, so
        // callers must check the type.
        return when (src) {
            0 -> {
                val widthPixels: Int
                val density: Float
                // On API 30 and above, usable width is the window bounds minus the left and right
                // system bar insets; older versions read the deprecated display metrics width.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = activity.windowManager.currentWindowMetrics
                    val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                        WindowInsets.Type.systemBars())

                    widthPixels = windowMetrics.bounds.width() - insets.left - insets.right
                    density = activity.resources.displayMetrics.density
                } else {
                    val outMetrics = DisplayMetrics()
                    @Suppress("DEPRECATION")
                    activity.windowManager.defaultDisplay.getMetrics(outMetrics)
                    widthPixels = outMetrics.widthPixels
                    density = outMetrics.density
                }

                // Example: container width 0 and a 1080 px screen at density 2.75 give 1080 / 2.75
                // = 392.7, which is truncated to 392 dp for the AdSize call.
                var adWidth = activity.mainBinding.adViewContainer.width.toFloat()
                if (adWidth == 0f) { // 幅が取得できない場合は画面幅を使用
                    adWidth = widthPixels.toFloat()
                }

                // アダプティブ バナーのサイズを取得
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (adWidth / density).toInt())
            }
            else -> {
                // pushLiveData goes true before the save is launched; IpatDownloadJob posts false
                // after its own work. Null pending base64, type or name values are passed as empty
                // strings.
                activity.mainViewModel.pushLiveData.postValue(true)
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    val vm = activity.mainViewModel
                    SaveImageTask(activity, vm.pendingBase64.orEmpty(), vm.pendingType.orEmpty(), vm.pendingName.orEmpty()).run()
                }
                Unit
            }
        }
    }
}
