package splash

import app.splash.HiltActivityBase

/**
 * Base of SplashActivity. The Hilt activity base of app.splash builds the activity component and
 * injects SplashActivity's fields once it first gets a context; BaseActivity under it gives the
 * orientation lock and getDisplayRotation that the splash reads.
 */
abstract class MainActivityBase : HiltActivityBase()
