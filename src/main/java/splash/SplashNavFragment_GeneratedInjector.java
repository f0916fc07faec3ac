package splash;

/**
 * Hilt's generated injector for SplashNavFragment, which has no injected fields: the fragment component implements it.
 */
public interface SplashNavFragment_GeneratedInjector {
}
