/*
 * Holds the shared AppComponent and a lazily created activity-retained lifecycle, and hands out
 * builders for per-activity registries. Each builder needs an activity before build; every build
 * returns a new AppComponentRegistry over the same component and this object, while
 * getActivityRetainedLifecycle reads through the DoubleCheck provider, so repeated calls share one
 * lifecycle.
 */
package app.di;

/**
 * The activity-retained component: one per activity across configuration changes.
 */
public final class SingletonComponentImpl implements
        dagger.hilt.android.components.ActivityRetainedComponent
        , dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
        , dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
        , dagger.hilt.internal.GeneratedComponent {

    /**
     * Kept so the anonymous builder can pass this component instead of itself.
     */
    public final SingletonComponentImpl self = this;
    public final AppComponent component;
    public javax.inject.Provider provider;

    public SingletonComponentImpl(AppComponent component) {

        this.component = component;
        // The provider is wrapped by DoubleCheck once, when the component is constructed.
        this.provider = dagger.internal.DoubleCheck.provider(new AppSingletonProvider());

    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            public android.app.Activity activity;

            @Override
            public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
                this.activity = dagger.internal.Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                dagger.internal.Preconditions.checkBuilderRequirement(activity, android.app.Activity.class);
                // A missing activity makes the check above throw IllegalStateException before any
                // registry is created.
                return new AppComponentRegistry(component, self);
            }
        };
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The raw provider returns Object, hence the cast.
        return (dagger.hilt.android.ActivityRetainedLifecycle) provider.get();
    }

}
