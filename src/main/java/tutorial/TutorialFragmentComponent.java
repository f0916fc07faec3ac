package tutorial;

/**
 * Hilt's generated injector for TutorialFragment: the fragment component implements it and Hilt_TutorialFragment casts to it before injecting.
 */
public interface TutorialFragmentComponent {
}
