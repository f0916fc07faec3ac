package base

/**
 * The app has one fragment base, ads.AdFragment: it holds the Back hook handleBackPressed, the
 * check whether a tab has screens opened over its root, and WebView clean-up. The first-commit
 * code names it base.BaseFragment in several places.
 */
typealias BaseFragment = ads.AdFragment
