package app.di;

import android.app.Activity;

/**
 * Accepts an Activity and returns the Hilt builder type this interface extends.
 */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
	@Override
	dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);
}
