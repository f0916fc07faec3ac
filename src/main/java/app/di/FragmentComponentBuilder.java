package app.di;

import androidx.fragment.app.Fragment;

/**
 * Accepts a Fragment and returns the u7.b type this interface extends.
 */
public interface FragmentComponentBuilder extends u7.b {
	@Override
	u7.b a(Fragment fragment);
}
