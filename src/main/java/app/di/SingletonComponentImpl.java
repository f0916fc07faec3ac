package app.di;

public final class SingletonComponentImpl implements
        s7.a_2
        , dagger.hilt.android.internal.managers.a_2
        , dagger.hilt.android.internal.managers.f_2
        , x7.a_2 {

    public final SingletonComponentImpl self = this;
    public final AppComponent component;
    /**
     * Not final, so it can be reassigned after construction.
     */
    public t8.a_2 provider;

    public SingletonComponentImpl(AppComponent component) {

        this.component = component;
        // The provider is wrapped by y7.a_2.a once, when the component is constructed.
        this.provider = y7.a_2.a(new AppSingletonProvider());

    }

}
