package app.di;

/**
 * Keeps only the shared component and declares no methods of its own.
 */
public final class ActivityRetainedComponentImpl implements
        x7.a_2
        , la.j_2 {

    public final AppComponent component;

    public ActivityRetainedComponentImpl(AppComponent component) {

        this.component = component;

    }

}
