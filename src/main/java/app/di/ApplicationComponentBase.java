/*
 * Ties Hilt's singleton component to the entry points Hilt uses to fetch retained-activity and
 * service builders and the fragment getContext flag; AppComponent supplies the implementations.
 */
package app.di;

import java.util.Set;

/**
 * Base of AppComponent, whose getDisableFragmentGetContextFix() returns an empty set.
 */
public abstract class ApplicationComponentBase implements dagger.hilt.components.SingletonComponent, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
	@Override
	public abstract Set<Boolean> getDisableFragmentGetContextFix();
}
