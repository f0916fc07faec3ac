package app.dalvimex;

/**
 * Hilt's generated injector for PopupLikeFragment: the fragment component implements it and Hilt_PopupLikeFragment casts to it before injecting.
 */
public interface PopupLikeFragmentComponent {
}
