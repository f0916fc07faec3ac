package app.di;

/**
 * Each get call fetches the instance again; SingletonComponentImpl wraps this provider with
 * y7.a_2.a.
 */
public final class AppSingletonProvider implements t8.a_2 {

    @Override
    public final Object get() {
        r7.a_2 instance = dagger.hilt.android.internal.managers.g_2.a();
        l4.a_2.n(instance);
        return instance;
    }


}
