package app.di;

import android.app.Activity;

/**
 * Accepts an Activity and returns the u7.a_2 type this interface extends.
 */
public interface ActivityComponentBuilder extends u7.a_2 {
	@Override
	u7.a_2 a(Activity activity);
}
