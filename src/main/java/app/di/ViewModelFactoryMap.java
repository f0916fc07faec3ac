/*
 * Maps each view model's fully qualified class name to a ViewModelSwitchingProvider that builds
 * it, for Hilt's view-model factory to look up. The constructor creates thirty-one holders,
 * indices 0 to 30, all bound to the same AppComponent, and getHiltViewModelMap() places them under
 * their class names in a fresh map per call. Holders are not cached, so every lookup's get()
 * builds a new view model, while the dependencies it receives come from the component's shared
 * providers.
 */
package app.di;

import java.util.Collections;
import java.util.Map;

public final class ViewModelFactoryMap extends ViewModelMapBase {
	/**
	 * One holder per view model; a holder's index must select the switch case in
	 * ViewModelSwitchingProvider that builds the class its map key names.
	 */
	public ViewModelSwitchingProvider billingViewModelHolder;
	public ViewModelSwitchingProvider commonWebViewModelHolder;
	public ViewModelSwitchingProvider calnoRelHorseInfoViewModelHolder;
	public ViewModelSwitchingProvider heldOfWeekViewModelHolder;
	public ViewModelSwitchingProvider homeFeedViewModelHolder;
	public ViewModelSwitchingProvider homeViewModelHolder;
	public ViewModelSwitchingProvider inforPremiumServiceViewModelHolder;
	public ViewModelSwitchingProvider internalWebviewViewModelHolder;
	public ViewModelSwitchingProvider liveTVViewModelHolder;
	public ViewModelSwitchingProvider liveViewModelHolder;
	public ViewModelSwitchingProvider mainViewModelHolder;
	public ViewModelSwitchingProvider menuViewModelHolder;
	public ViewModelSwitchingProvider netkeibaTVViewModelHolder;
	public ViewModelSwitchingProvider pickupVideoViewModelHolder;
	public ViewModelSwitchingProvider solvoToViewModelHolder;
	public ViewModelSwitchingProvider galnoVelModeViewModelHolder;
	public ViewModelSwitchingProvider galnoVelPageViewModelHolder;
	public ViewModelSwitchingProvider galnoVelShareViewModelHolder;
	public ViewModelSwitchingProvider galnoVelTableViewModelHolder;
	public ViewModelSwitchingProvider raceListViewModelHolder;
	public ViewModelSwitchingProvider raceLiveViewModelHolder;
	public ViewModelSwitchingProvider raceTableViewModelHolder;
	public ViewModelSwitchingProvider lorreLorViewModelHolder;
	public ViewModelSwitchingProvider raceViewModelHolder;
	public ViewModelSwitchingProvider obdeMexViewModelHolder;
	public ViewModelSwitchingProvider slideTopViewModelHolder;
	public ViewModelSwitchingProvider splashViewModelHolder;
	public ViewModelSwitchingProvider topViewModelHolder;
	public ViewModelSwitchingProvider topicsViewModelHolder;
	public ViewModelSwitchingProvider tutorialViewModelHolder;
	public ViewModelSwitchingProvider webviewModelHolder;

	/**
	 * Indices are not checked here: one outside 0 to 30 constructs fine and fails only when its
	 * get() reaches the default case with AssertionError.
	 */
	public ViewModelFactoryMap(AppComponent component, SingletonComponentImpl singletonComponent) {
		billingViewModelHolder = new ViewModelSwitchingProvider(component, 0);
		commonWebViewModelHolder = new ViewModelSwitchingProvider(component, 1);
		calnoRelHorseInfoViewModelHolder = new ViewModelSwitchingProvider(component, 2);
		heldOfWeekViewModelHolder = new ViewModelSwitchingProvider(component, 3);
		homeFeedViewModelHolder = new ViewModelSwitchingProvider(component, 4);
		homeViewModelHolder = new ViewModelSwitchingProvider(component, 5);
		inforPremiumServiceViewModelHolder = new ViewModelSwitchingProvider(component, 6);
		internalWebviewViewModelHolder = new ViewModelSwitchingProvider(component, 7);
		liveTVViewModelHolder = new ViewModelSwitchingProvider(component, 8);
		liveViewModelHolder = new ViewModelSwitchingProvider(component, 9);
		mainViewModelHolder = new ViewModelSwitchingProvider(component, 10);
		menuViewModelHolder = new ViewModelSwitchingProvider(component, 11);
		netkeibaTVViewModelHolder = new ViewModelSwitchingProvider(component, 12);
		pickupVideoViewModelHolder = new ViewModelSwitchingProvider(component, 13);
		solvoToViewModelHolder = new ViewModelSwitchingProvider(component, 14);
		galnoVelModeViewModelHolder = new ViewModelSwitchingProvider(component, 15);
		galnoVelPageViewModelHolder = new ViewModelSwitchingProvider(component, 16);
		galnoVelShareViewModelHolder = new ViewModelSwitchingProvider(component, 17);
		galnoVelTableViewModelHolder = new ViewModelSwitchingProvider(component, 18);
		raceListViewModelHolder = new ViewModelSwitchingProvider(component, 19);
		raceLiveViewModelHolder = new ViewModelSwitchingProvider(component, 20);
		raceTableViewModelHolder = new ViewModelSwitchingProvider(component, 21);
		lorreLorViewModelHolder = new ViewModelSwitchingProvider(component, 22);
		// Example: index 23 builds RaceViewModel from the obdemex package, distinct from
		// raceTableViewModelHolder (21), which builds RaceTableViewModel from racefooter.
		raceViewModelHolder = new ViewModelSwitchingProvider(component, 23);
		obdeMexViewModelHolder = new ViewModelSwitchingProvider(component, 24);
		slideTopViewModelHolder = new ViewModelSwitchingProvider(component, 25);
		splashViewModelHolder = new ViewModelSwitchingProvider(component, 26);
		topViewModelHolder = new ViewModelSwitchingProvider(component, 27);
		topicsViewModelHolder = new ViewModelSwitchingProvider(component, 28);
		tutorialViewModelHolder = new ViewModelSwitchingProvider(component, 29);
		webviewModelHolder = new ViewModelSwitchingProvider(component, 30);
	}

	/**
	 * Keys must equal each view model's class name exactly, since lookup is by string; a
	 * misspelled key leaves that view model without a factory, and two puts with the same key keep
	 * only the later holder.
	 */
	@Override
	public final Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
		// Capacity 31 rounds up to a 32-slot table with a 0.75 load threshold of 24, so inserting
		// all 31 entries triggers one resize to 64 slots; the contents are unaffected.
		java.util.HashMap mapBuilder = new java.util.HashMap(31);
		// The raw map accepts the raw-typed holders; the generic return type is applied only at
		// the return, by an unchecked conversion.
		ViewModelSwitchingProvider billingHolder = this.billingViewModelHolder;
		Map map = mapBuilder;
		// Example: this key goes to index 0, which ViewModelSwitchingProvider answers with a
		// BillingViewModel built from the billing repository, session manager, billing store and
		// Application.
		map.put("jp.co.welrefen.netkeiba.billing.BillingViewModel", billingHolder);
		map.put("jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebViewModel", commonWebViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.modules.guideracehorseinfo.CalnoRelHorseInfoViewModel", calnoRelHorseInfoViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.modules.heldofweek.HeldOfWeekViewModel", heldOfWeekViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedViewModel", homeFeedViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.home.HomeViewModel", homeViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.modules.inforservice.InforPremiumServiceViewModel", inforPremiumServiceViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewViewModel", internalWebviewViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.main.fragment.livetv.LiveTVViewModel", liveTVViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.main.fragment.live.LiveViewModel", liveViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.main.MainViewModel", mainViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.main.fragment.menu.MenuViewModel", menuViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.modules.netkeibaTV.NetkeibaTVViewModel", netkeibaTVViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.modules.pickupvideo.PickupVideoViewModel", pickupVideoViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.modules.solvoto.SolvoToViewModel", solvoToViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel", galnoVelModeViewModelHolder);
		// GalnoVelPageViewModel sits one package deeper, in racehorsemode.fragment, than its mode
		// and share siblings; the key must carry that full path.
		map.put("jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageViewModel", galnoVelPageViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel", galnoVelShareViewModelHolder);
		// Keyed under ui.modules.racetable, yet the class is GalnoVelTableViewModel; the separate
		// RaceTableViewModel is keyed under racefooter below.
		map.put("jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableViewModel", galnoVelTableViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListViewModel", raceListViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.modules.racelive.RaceLiveViewModel", raceLiveViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel", raceTableViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorViewModel", lorreLorViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.modules.obdemex.RaceViewModel", raceViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexViewModel", obdeMexViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopViewModel", slideTopViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.splash.SplashViewModel", splashViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopViewModel", topViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.modules.topics.TopicsViewModel", topicsViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.tutorial.TutorialViewModel", tutorialViewModelHolder);
		map.put("jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewModel", webviewModelHolder);
		// With thirty-one puts the map is never empty, so the unmodifiable view is returned; in
		// both branches callers cannot add or remove entries, and the view wraps this call's own
		// HashMap, which nothing else holds.
		return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
	}
}
