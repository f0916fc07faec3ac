/*
 * Supplies an activity's view-model and fragment wiring from the shared AppComponent and the
 * retained component that built this registry. getHiltInternalFactoryFactory pairs the view-model
 * class-name keys with a fresh ViewModelComponentBuilder, whose build returns a new
 * ViewModelFactoryMap over the same two components. fragmentComponentBuilder yields builders whose
 * build returns an ActivityComponentImpl holding this registry, so a fragment's factory request
 * comes back here. Both builders require their setters to have run before build, and neither the
 * key set nor the builders are kept between calls.
 */
package app.di;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import app.session.SessionManager2;
import app.webclient.UrlActionHandler;
import app.webclient.WebViewController;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import java.util.Set;

/**
 * The activity component: one per activity, built by SingletonComponentImpl's builder.
 */
public final class AppComponentRegistry extends ActivityComponentBase {

    /**
     * The anonymous builders below need this registry, but inside them this names the builder, so
     * the outer instance is kept in a field that fragmentComponentBuilder passes on.
     */
    public final AppComponentRegistry self = this;
    /**
     * The shared component; it is handed unchanged to every ViewModelFactoryMap and
     * ActivityComponentImpl built here and supplies the providers webViewController reads.
     */
    public final AppComponent component;
    /**
     * The retained component whose builder created this registry; it is passed to each
     * ViewModelFactoryMap together with component.
     */
    public final SingletonComponentImpl provider;

    public AppComponentRegistry(AppComponent component, SingletonComponentImpl provider) {

        this.component = component;

        this.provider = provider;

    }

    /**
     * Builds a new set on every call, so two calls give equal contents in distinct objects; the 31
     * given to SetBuilder matches the number of add calls below.
     */
    @Override
    public final Set<String> getViewModelKeys() {
        // each key is checked for null before it is collected
        SetBuilder<String> builder = SetBuilder.newSetBuilder(31);
        // A new view model needs its class name added here; there are 31 keys in all, the same
        // names ViewModelFactoryMap maps.
        String key = "jp.co.welrefen.netkeiba.billing.BillingViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.modules.guideracehorseinfo.CalnoRelHorseInfoViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.modules.heldofweek.HeldOfWeekViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.home.HomeViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.modules.inforservice.InforPremiumServiceViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.main.fragment.livetv.LiveTVViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.main.fragment.live.LiveViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.main.MainViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.main.fragment.menu.MenuViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.modules.netkeibaTV.NetkeibaTVViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.modules.pickupvideo.PickupVideoViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.modules.solvoto.SolvoToViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.modules.racelive.RaceLiveViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.modules.obdemex.RaceViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.splash.SplashViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.modules.topics.TopicsViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.tutorial.TutorialViewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        key = "jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewModel";
        Preconditions.checkNotNullFromProvides(key);
        builder.add(key);
        return builder.build();
    }

    /**
     * Each call builds a new WebViewController from whatever the session and URL-handler providers
     * return at that moment.
     */
    public final WebViewController webViewController() {
        // The field is read once into a local, and both providers are taken from that same
        // component.
        AppComponent component = this.component;
        // The providers are raw, so their results are cast; a provider yielding another type makes
        // this line throw ClassCastException.
        return new WebViewController((SessionManager2) component.sessionManagerProvider.get(), (UrlActionHandler) component.urlActionHandlerProvider.get());
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Calls getViewModelKeys and getViewModelComponentBuilder anew, so each factory factory
        // gets its own key set and builder; ActivityComponentImpl reaches this same method through
        // its activityComponent field.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a separate builder with its own two fields, so values set on one
        // builder do not affect another.
        return new ViewModelComponentBuilder() {
            public SavedStateHandle savedStateHandle;
            public ViewModelLifecycle viewModelLifecycle;

            @Override
            public dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // checkNotNull throws NullPointerException on a null handle, so a non-null field
                // means this setter ran with a real value.
                this.savedStateHandle = Preconditions.checkNotNull(handle);
                return this;
            }

            @Override
            public dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle owner) {
                this.viewModelLifecycle = Preconditions.checkNotNull(owner);
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // build fails with IllegalStateException if either setter was skipped; both checks
                // run before any map is made, so a half-set builder creates nothing.
                Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
                Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
                // Each successful build makes a new ViewModelFactoryMap from the shared component
                // and the retained component.
                return new ViewModelFactoryMap(component, provider);
            }
        };
    }

    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // Same pattern as the view-model builder: a fresh builder per call, holding only the
        // fragment it is given.
        return new FragmentComponentBuilder() {
            public Fragment fragment;

            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Building without calling fragment first throws IllegalStateException.
                Preconditions.checkBuilderRequirement(fragment, Fragment.class);
                // Passing self rather than this matters because inside the anonymous class this is
                // the builder; the fragment component then forwards getHiltInternalFactoryFactory
                // to this registry.
                return new ActivityComponentImpl(component, self);
            }
        };
    }
}
