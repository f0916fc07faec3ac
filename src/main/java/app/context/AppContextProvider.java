/*
 * Stores the HiltApplication as a Context and returns it either unchanged or, through
 * FragmentUtils.getApplication, as an Application.
 */
package app.context;

import android.app.Application;
import android.content.Context;

import app.di.HiltApplication;

import util.FragmentUtils;

public final class AppContextProvider {
    public final Context context;

    public AppContextProvider(HiltApplication hiltApplication) {
        // The assignment compiles only because HiltApplication is a Context subtype.
        Context ctx = hiltApplication;
        this.context = ctx;
    }

    public Application getApplication() {
        return FragmentUtils.getApplication(this.context);
    }

    public Context getContext() {
        return this.context;
    }
}
