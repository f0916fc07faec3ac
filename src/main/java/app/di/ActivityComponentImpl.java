package app.di;

import app.billing.callbacks.PopupDialogInjector;
import app.dalvimex.GalnoVelPageComponent;
import app.dalvimex.PopupImageInjector;
import app.dalvimex.PopupLikeFragmentComponent;
import app.evtefen.EvteFenFragmentComponent;
import app.racetable.RaceTableListener2;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import racelist.RaceListComponent;
import splash.SplashNavFragment_GeneratedInjector;
import tutorial.TutorialFragmentComponent;
import viewmodel.DeleteAccountInjector;
import viewmodel.NotificationTutorialInjector;

/**
 * The fragment component. Its body keeps only the shared component and the activity component it
 * was created with; the Hilt_* fragment bases read their dependencies from these two fields.
 */
public final class ActivityComponentImpl implements
        dagger.hilt.android.components.FragmentComponent
        , DefaultViewModelFactories.FragmentEntryPoint
        , dagger.hilt.internal.GeneratedComponent
        , RaceListComponent
        , RaceTableListener2
        , GalnoVelPageComponent
        , PopupLikeFragmentComponent
        , EvteFenFragmentComponent
        , TutorialFragmentComponent
        , SplashNavFragment_GeneratedInjector
        , DeleteAccountInjector
        , NotificationTutorialInjector
        , PopupImageInjector
        , PopupDialogInjector {

    public final AppComponent appComponent;
    /**
     * The activity component this fragment component was created with; it is set once and never
     * reassigned.
     */
    public final AppComponentRegistry activityComponent;

    public ActivityComponentImpl(
            AppComponent component,
            AppComponentRegistry parent) {

        this.appComponent = component;
        this.activityComponent = parent;

    }

    /**
     * Fragments share their activity's view-model factory factory.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

}
