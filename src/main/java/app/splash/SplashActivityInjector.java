package app.splash;

/**
 * Hilt's generated injector for SplashActivity: the activity component implements it and the activity's Hilt base casts to it before injecting.
 */
public interface SplashActivityInjector {
}
