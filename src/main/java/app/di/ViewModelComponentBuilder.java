package app.di;

import androidx.lifecycle.SavedStateHandle;

/**
 * Takes the lifecycle owner and SavedStateHandle, each returning the Hilt builder type extended here.
 */
public interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
	@Override
	dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle owner);

	@Override
	dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);
}
