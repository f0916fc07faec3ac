package app.di;

import java.util.Set;

/**
 * Base of AppComponent, whose a() returns an empty set.
 */
public abstract class ApplicationComponentBase implements t7.a_2, dagger.hilt.android.internal.managers.d_2, dagger.hilt.android.internal.managers.k_2, x7.a_2, DialogFragmentHost {
	@Override
	public abstract Set a();
}
