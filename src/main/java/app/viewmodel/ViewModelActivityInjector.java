package app.viewmodel;

/**
 * Hilt's generated injector for HomeActivity (base viewmodel.ViewModelActivity): the activity component implements it and the activity's Hilt base casts to it before injecting.
 */
public interface ViewModelActivityInjector {
}
