package app.di;

import java.util.Map;

/**
 * Base of ViewModelFactoryMap, whose getHiltViewModelMap() returns the class-name-keyed holder map.
 */
public abstract class ViewModelMapBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
	@Override
	public abstract Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap();
}
