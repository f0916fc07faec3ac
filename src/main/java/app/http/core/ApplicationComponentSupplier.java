/*
 * Supplies Hilt with the application component, keeping the Application that the context module
 * needs.
 */
package app.http.core;

import android.app.Application;

import app.db.DatabaseModule;
import app.di.AppComponent;
import app.network2.NetworkModule;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the application's component. ApplicationComponentManager calls get() once, on the first
 * generatedComponent() call (HiltApplication.onCreate), and keeps the result.
 */
public final class ApplicationComponentSupplier implements ComponentSupplier {
    public final Application application;

    public ApplicationComponentSupplier(Application application) {
        this.application = application;
    }

    @Override
    public final Object get() {
        // Each call builds a fresh component with new network, context and database modules, so
        // keeping a single instance is up to the caller.
        return new AppComponent(new NetworkModule(), new ApplicationContextModule(application), new DatabaseModule());
    }
}
