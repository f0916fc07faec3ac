package app.di;

/**
 * Each get call fetches the activity-retained lifecycle again; SingletonComponentImpl wraps this
 * provider with DoubleCheck.
 */
public final class AppSingletonProvider implements javax.inject.Provider {

    @Override
    public final Object get() {
        dagger.hilt.android.ActivityRetainedLifecycle instance = dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        dagger.internal.Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }


}
