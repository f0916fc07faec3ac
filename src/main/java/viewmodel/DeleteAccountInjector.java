package viewmodel;

/**
 * Hilt's generated injector for DeleteAccountSuccessFragment, which has no injected fields: the fragment component implements it.
 */
public interface DeleteAccountInjector {
}
