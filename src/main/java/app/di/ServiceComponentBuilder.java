package app.di;

import android.app.Service;

/**
 * Accepts a Service and returns the Hilt builder type this interface extends.
 */
public interface ServiceComponentBuilder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
	@Override
	dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service);
}
