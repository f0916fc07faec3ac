/*
 * Joins Hilt's activity component, its view-model factory and fragment-builder entry points, and
 * the app's three activity injector interfaces into one abstract type that a concrete activity
 * component extends.
 */
package app.di;

import app.main.MainActivityInjector;
import app.splash.SplashActivityInjector;
import app.viewmodel.ViewModelActivityInjector;
import java.util.Set;

/**
 * Activity-level base that combines the view-model, main and splash injector interfaces.
 * Subclasses supply getViewModelKeys().
 */
public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, ViewModelActivityInjector, MainActivityInjector, SplashActivityInjector {
	/**
	 * Re-declared abstract, so every concrete subclass must return the key set itself.
	 */
	@Override
	public abstract Set<String> getViewModelKeys();
}
