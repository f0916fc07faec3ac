package app.di;

import app.main.MainActivityInjector;
import app.splash.SplashActivityInjector;
import app.viewmodel.ViewModelActivityInjector;
import java.util.Set;

/**
 * Activity-level base that combines the view-model, main and splash injector interfaces.
 * Subclasses supply a().
 */
public abstract class ActivityComponentBase implements v7.a_2, v7.k_2, dagger.hilt.android.internal.managers.j_2, x7.a_2, ViewModelActivityInjector, MainActivityInjector, SplashActivityInjector {
	@Override
	public abstract Set a();
}
