package app.dalvimex;

/**
 * Hilt's generated injector for PopupImageFragment, which has no injected fields: the fragment
 * component implements it.
 */
public interface PopupImageInjector {
}
