package app.di;

import androidx.lifecycle.SavedStateHandle;

/**
 * Takes the owner and SavedStateHandle, each returning the u7.d_2 type extended here.
 */
public interface ViewModelComponentBuilder extends u7.d_2 {
	@Override
	u7.d_2 b(r7.b owner);

	@Override
	u7.d_2 c(SavedStateHandle handle);
}
