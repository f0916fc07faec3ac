package app.billing.callbacks;

/**
 * Hilt's generated injector for PopupDialogBottomSheetFragment: the fragment component implements
 * it, and InjectableFragment.inject sets the fragment's two fields through FragmentInjector.
 */
public interface PopupDialogInjector {
}
