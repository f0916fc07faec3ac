package jp.co.welrefen.netkeiba.ui.main.fragment.racefooter

import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.RACE
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceScreens.waitUntil
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorselocal.GalnoVelLocalFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.collapseview.DataAnalysisCollapseView
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageFragment
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment
import localserver.LocalServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.texts
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.shownRows
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.onScreen

/** Horse mode over a race's horses, and the local-race horse page. */
@RunWith(RobolectricTestRunner::class)
class HorseModeTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
        @AfterClass @JvmStatic fun stopServer() = LocalServer.stop()
    }

    /** The app's shared last-tap time is left at 0 for the next test, whose clock starts anew. */
    @After fun forgetTaps() { kotlinx.coroutines.c0_2.n = 0L }

    private fun openHorseMode(main: jp.co.welrefen.netkeiba.ui.main.MainActivity, horseId: String = "2022000106"): GalnoVelModeFragment {
        main.openGalnoVelMode(RACE, horseId)
        lateinit var mode: GalnoVelModeFragment
        assertTrue(waitUntil {
            (main.supportFragmentManager.findFragmentByTag("GalnoVelModeFragment1") as GalnoVelModeFragment?)
                ?.takeIf { it.viewBinding != null && shadowOf(it.viewBinding.webView).lastLoadedUrl != null }?.also { mode = it } != null
        })
        RaceScreens.finishLoading(mode.viewBinding.webView)
        assertTrue(waitUntil { mode.horseModeViewModel.horseListLiveData.value?.size == 4 })
        return mode
    }

    @Test
    fun horseModeOpensOnTheTappedHorseAndSwipesToTheNext() {
        val mode = openHorseMode(RaceScreens.main())
        val pager = mode.viewBinding.viewPager
        val first = pager.currentItem
        pager.setCurrentItem(first + 1, false)
        assertTrue(waitUntil { mode.childFragmentManager.findFragmentByTag("f${first + 1}") is GalnoVelPageFragment })
        val horses = mode.horseModeViewModel.horseListLiveData.value!!
        val shown = horses[first % horses.size].horseId
        assertEquals("2022000106", shown)
        assertNotEquals(shown, horses[(first + 1) % horses.size].horseId)
    }

    private fun currentPage(mode: GalnoVelModeFragment): GalnoVelPageFragment {
        lateinit var page: GalnoVelPageFragment
        assertTrue(waitUntil { (mode.childFragmentManager.findFragmentByTag("f${mode.viewBinding.viewPager.currentItem}") as GalnoVelPageFragment?)
            ?.takeIf { it.view != null }?.also { page = it } != null })
        return page
    }

    @Test
    fun horsePageShowsTheHorsesPastResultsForAPremiumUser() {
        val mode = openHorseMode(RaceScreens.main("premium-session"))
        val page = currentPage(mode)
        // data.json: Golden Field's last run was the Maple Cup at Tokyo.
        assertTrue(waitUntil { page.binding.tvRaceResult.childCount > 0 && page.binding.tvRaceResult.texts().contains("Maple Cup") })
        // Its row shows the field and body weight, and words where no sectional time is known.
        val row = page.binding.tvRaceResult.texts()
        assertTrue(row.toString(), row.containsAll(listOf("16", "476", "Last 3F -")) && row.none { "null" in it || "%s" in it })
        assertEquals("420", page.pageViewModel.userStatus.value)
        // Its record: one run, no win, fourth.
        assertTrue(page.requireView().texts().toString(), waitUntil { page.requireView().texts().contains("0-0-0-1") })
        // Its weight line: 483 kg, 2 kg up (data.json), with no "null".
        assertTrue(page.requireView().texts().toString(), page.requireView().texts().let { t -> t.contains("+2") && t.none { "null" in it } })
    }

    @Test
    fun loadMoreShowsTheRestOfTheHorsesPastResults() {
        // data.json: Quiet Storm has seven past runs, the oldest the Pine Stakes.
        val page = currentPage(openHorseMode(RaceScreens.main("premium-session"), "2022000105"))
        val list = page.binding.tvRaceResult
        assertTrue(waitUntil { list.shownRows().size == 5 && page.binding.btnLoadMore.onScreen() })
        RaceScreens.userPause()
        page.binding.btnLoadMore.performClick()
        assertTrue(list.texts().toString(), waitUntil { list.shownRows().size == 7 && "Pine Stakes" in list.texts() && !page.binding.btnLoadMore.isShown })
        assertTrue(list.texts().none { "null" in it })
    }

    /** Horse mode on Golden Field, with the page's [tab] tapped. */
    private fun openHorseTab(session: String = "free-session", tab: (GalnoVelPageFragment) -> android.view.View): GalnoVelPageFragment {
        val page = currentPage(openHorseMode(RaceScreens.main(session)))
        RaceScreens.userPause()
        tab(page).performClick()
        return page
    }

    @Test
    fun pedigreeTabShowsTheServersPedigreeOfTheRunner() {
        val page = openHorseTab("premium-session") { it.binding.tabLineage }
        // data.json: sire S02 is Thunder Peak, the dam Silk Ribbon; a premium user reads the analysis.
        assertTrue(waitUntil { page.view?.findViewById<android.view.View>(R.id.race_horse_container)
            ?.let { it.texts().containsAll(listOf("Thunder Peak", "Silk Ribbon", "Suits long trips.")) } == true })
    }

    @Test
    fun dataTabShowsTheServersAnalysisUnderItsSectionsTitle() {
        val page = openHorseTab("premium-session") { it.binding.tabDataAnalysis }
        // data.json: Golden Field's course record, 2-1-0-1 on the same course.
        assertTrue(waitUntil { page.view?.let { v -> viewsOf<DataAnalysisCollapseView>(v).any { it.texts().take(3) == listOf("Course", "Same course", "2-1-0-1") } } == true })
    }

    @Test
    fun aSessionEndingInEqualsSignsSignsInItsWholeUser() {
        // data.json: "cHJlbWl1bQ==" is a premium member's session, padded as Base64 is. Cut at its
        // first '=' it names no user, and the analysis would stay hidden.
        val page = openHorseTab("cHJlbWl1bQ==") { it.binding.tabLineage }
        assertTrue(waitUntil { page.view?.findViewById<android.view.View>(R.id.race_horse_container)
            ?.let { "Suits long trips." in it.texts() } == true })
    }

    @Test
    fun aFreeUserGetsThePremiumPromptInPlaceOfThePedigreeAnalysis() {
        val page = openHorseTab { it.binding.tabLineage }
        lateinit var prompt: android.view.View
        assertTrue(waitUntil { page.view?.findViewById<android.view.View>(R.id.btn_premium_service)?.takeIf { it.onScreen() }?.also { prompt = it } != null })
        assertTrue("Suits long trips." !in page.requireView().texts())
        RaceScreens.userPause()
        prompt.performClick()
        val expected = page.getString(R.string.link_information_premium_detail, app.model.enums.PageCode.TAB_LINEAGE.value)
        assertTrue(waitUntil { RaceScreens.pageOpened(page.requireActivity(), expected) })
    }

    @Test
    fun theJockeysNameOpensThatJockeysPage() {
        val page = currentPage(openHorseMode(RaceScreens.main()))
        // data.json: J03 rides Golden Field in this race.
        assertTrue(waitUntil { page.binding.tvJockey.onScreen() })
        RaceScreens.userPause()
        page.binding.tvJockey.performClick()
        val expected = "${page.getString(R.string.link_jockey).substringBefore('?')}?jockey_id=J03"
        assertTrue(waitUntil { RaceScreens.pageOpened(page.requireActivity(), expected) })
    }

    /** The views of type [T] under [root], [root] included (not looking inside a match). */
    private inline fun <reified T : android.view.View> viewsOf(root: android.view.View): List<T> = viewsOf(root, T::class.java)

    private fun <T : android.view.View> viewsOf(root: android.view.View, type: Class<T>): List<T> = when {
        type.isInstance(root) -> listOf(type.cast(root)!!)
        root is android.view.ViewGroup -> (0 until root.childCount).flatMap { viewsOf(root.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun trainingTabShowsTheServersTrainingOfTheRunner() {
        val page = openHorseTab { it.binding.tabTrainingTime }
        // data.json: Golden Field was last worked on the Ritto CW, driven, rated B.
        // Its rows: the training entries of the tab's lists, laid out on screen.
        fun rows() = page.view?.findViewById<android.view.View>(R.id.race_horse_container)?.let { viewsOf<androidx.recyclerview.widget.RecyclerView>(it) }.orEmpty()
            .flatMap { it.shownRows() }
        assertTrue(waitUntil { rows().any { it.texts().containsAll(listOf("Ritto CW", "Driven")) } })
        // Its guide opens from its header.
        val guide = page.requireView().findViewById<android.view.View>(R.id.relativeGuide)!!
        assertTrue(!guide.isShown)
        page.requireView().findViewById<android.view.View>(R.id.textBettingTicket)!!.performClick()
        assertTrue(waitUntil { guide.onScreen() })
    }

    @Test
    fun localRaceHorsePageLoadsItsLinkWithTheRaceAndHorse() {
        val main = RaceScreens.main()
        main.openGalnoVelLocal(RACE, "2022000101")
        assertTrue(waitUntil { main.supportFragmentManager.findFragmentByTag("GalnoVelLocalFragment1")?.view != null })
        val local = main.supportFragmentManager.findFragmentByTag("GalnoVelLocalFragment1") as GalnoVelLocalFragment
        val web = local.childFragmentManager.fragments.filterIsInstance<InternalWebviewFragment>().single()
        val expected = "${main.getString(R.string.link_race_horse_local).substringBefore('?')}?race_id=$RACE&horse_id=2022000101"
        assertTrue(waitUntil { web.view?.let { v -> RaceScreens.loadedUrls(v).contains(expected) } == true })
    }
}
