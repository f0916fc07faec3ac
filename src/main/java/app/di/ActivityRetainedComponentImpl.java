package app.di;

/**
 * The service component. Keeps only the shared component and declares no methods of its own; the
 * messaging service's Hilt base reads its dependencies from that component.
 */
public final class ActivityRetainedComponentImpl implements
        dagger.hilt.internal.GeneratedComponent
        , dagger.hilt.android.components.ServiceComponent {

    public final AppComponent component;

    public ActivityRetainedComponentImpl(AppComponent component) {

        this.component = component;

    }

}
