/*
 * Checks how prediction marks move between a horse page and the race's entry table, through the
 * app's graph against the local server. A mark posted with GalnoVelPageViewModel.submitMark must
 * appear in the table and on the page, and only for the session that posted it. A mark set with
 * RemoteApi.logEvent must come back in a later reload of the cached horses. The server is started
 * and stopped around every test, not once per class.
 */
package app.race

import app.api3.RemoteApi
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.base.entity.GalnoVelArguments
import jp.co.welrefen.base.entity.OddsResponse
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageViewModel
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The marks' rules: a prediction mark posted from a horse page (GalnoVelPageViewModel.submitMark) is
 * kept by the server for that session and race, read back by the page and merged into the entry
 * table; a mark set in the table is kept in the cached horses that the next odds load reuses.
 */
@RunWith(RobolectricTestRunner::class)
class MarksTest {

    @Before fun startServer() = LocalServer.start(LocalServer.DEFAULT_PORT)
    @After fun stopServer() = LocalServer.stop()

    private val raceId = "202606050510"

    /** The mark a horse page of [umaban] shows for the signed-in session. */
    private fun pageMark(umaban: String): String? {
        val page = AppGraph.viewModel(GalnoVelPageViewModel::class.java)
        page.raceId = raceId
        page.horseArguments = GalnoVelArguments(seq = umaban, umaban = umaban)
        page.markType.set(null)
        page.getHorseRaceMark()
        AppGraph.until { page.markType.get() != null }
        return page.markType.get()
    }

    /**
     * Loads the entry table for raceId under the given session through RemoteApi.postComment and
     * returns the horse list from the result's pair.
     */
    private fun table(session: String): List<GalnoVel> {
        val api = AppGraph.component.remoteApiProvider.get() as RemoteApi
        return AppGraph.await<Pair<List<GalnoVel>, OddsResponse?>>(api.postComment(raceId, "1", session, true, null, "10")).data!!.first
    }

    @Test
    fun aMarkPostedFromTheHorsePageIsKeptForTheSession() {
        AppGraph.login("premium-session")
        val page = AppGraph.viewModel(GalnoVelPageViewModel::class.java)
        page.submitMark(raceId, "2", "1")
        // The post finishes asynchronously, so the table is reloaded until horse 2 shows mark "1"
        // or the wait runs out.
        AppGraph.until { table("premium-session").first { it.seq == "2" }.mark == "1" }
        assertEquals("1", table("premium-session").first { it.seq == "2" }.mark)
        assertEquals("1", pageMark("2"))
        AppGraph.login("free-session")
        // Under free-session the same horse shows "0", so the mark belongs to the session that
        // posted it.
        assertEquals("0", table("free-session").first { it.seq == "2" }.mark)
    }

    @Test
    fun aMarkSetInTheTableStaysInTheCachedHorses() {
        AppGraph.login("premium-session")
        val api = AppGraph.component.remoteApiProvider.get() as RemoteApi
        // Loads the table once, so the horses are cached before logEvent changes horse 3.
        table("premium-session")
        api.logEvent(raceId, "1", "3", "2")
        val reload = AppGraph.await<Pair<List<GalnoVel>, OddsResponse?>>(api.submitPurchase(raceId, "1", "premium-session", false, null, "update", "10"))
        // The reload through submitPurchase with "update" returns horse 3 with the mark "2" that
        // logEvent set.
        assertEquals("2", reload.data!!.first.first { it.seq == "3" }.mark)
    }
}
