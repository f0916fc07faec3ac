/*
 * A static, stateless setter. The constructor is private, and inject overwrites the fragment's
 * field with whatever it is given, null included.
 */
package tutorial;

import app.analytics.AppsFlyerHolder;

import jp.co.welrefen.netkeiba.ui.tutorial.TutorialFragment;

/**
 * Field setter for TutorialFragment's injected dependency, called once by Hilt_TutorialFragment.
 */
public final class TutorialFragmentInjector {

    private TutorialFragmentInjector() {
    }

    public static void inject(TutorialFragment fragment, AppsFlyerHolder appsflyerUtils) {
        fragment.appsflyerUtils = appsflyerUtils;
    }
}
