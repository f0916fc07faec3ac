package app.main;

/**
 * Hilt's generated injector for MainActivity: the activity component implements it and the activity's Hilt base casts to it before injecting.
 */
public interface MainActivityInjector {
}
