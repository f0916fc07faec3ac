package app.di;

import android.app.Service;

/**
 * Accepts a Service and returns the u7.c_2 type this interface extends.
 */
public interface ServiceComponentBuilder extends u7.c_2 {
	@Override
	u7.c_2 a(Service service);
}
