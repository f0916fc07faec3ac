package app.di;

import androidx.fragment.app.Fragment;

/**
 * Accepts a Fragment and returns the Hilt builder type this interface extends.
 */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
	@Override
	dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment);
}
