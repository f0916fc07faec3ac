package viewmodel;

/**
 * Hilt's generated injector for NotificationTutorialFragment, which has no injected fields: the fragment component implements it.
 */
public interface NotificationTutorialInjector {
}
