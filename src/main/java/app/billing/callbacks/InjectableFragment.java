package app.billing.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.components.ComponentHolder;
import app.di.ActivityComponentImpl;
import app.lifecycle.HiltViewModelFactories;
import app.manager.ConnectivityChecker;
import app.ui.BottomSheetMenuFragment;
import util.FragmentUtils;

/**
 * Base for bottom-sheet fragments that builds its component lazily and fills DialogFragmentHost
 * fields on attach.
 */
public abstract class InjectableFragment extends BottomSheetMenuFragment implements ComponentHolder {

    public boolean injected = false;
    public volatile dagger.hilt.android.internal.managers.i_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public dagger.hilt.android.internal.managers.m_2 contextWrapper;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the unlocked read see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.i_2(this);
                }
            }
        }
        return componentManager.E();
    }

    @Override
    public final Context getContext() {
        // With no base context yet, returns null rather than wrapping a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The wrapper is built only once per instance, from the context present on the first call.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new dagger.hilt.android.internal.managers.m_2(super.getContext(), this);
            contextInjected = FragmentUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before injecting, so a repeated onAttach injects only once. The casts
     * require this instance to be a DialogFragmentHost.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            DialogFragmentHost_GeneratedInjector injector = (DialogFragmentHost_GeneratedInjector) this.generatedComponent();
            DialogFragmentHost fragmentHost = (DialogFragmentHost) this;

            ActivityComponentImpl fragmentComponent = (ActivityComponentImpl) injector;
            FragmentInjector.injectPresenter(fragmentHost, (ConnectivityChecker) fragmentComponent.component.connectivityCheckerProvider.get());
            FragmentInjector.injectNavigator(fragmentHost, fragmentComponent.parent.webViewController());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapping context rather than the plain one.
        return superInflater.cloneInContext(new dagger.hilt.android.internal.managers.m_2(superInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.m_2 contextWrapper = this.contextWrapper;
        // Fails if a wrapper already exists around a different activity, which is what a retained
        // fragment reattached elsewhere would cause.
        FragmentUtils.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.i_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

}
