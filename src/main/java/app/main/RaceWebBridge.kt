/*
 * Translates WebView bridge callbacks into MainActivity navigation. Most race callbacks call
 * openRaceFooterWithDefaults with the race id, a link and an Id5Menu value choosing the footer
 * menu; a few pass a memo tab index or extra named arguments instead. Others open URLs, lists,
 * popups or dialogs, delegate page events to f_2, or do nothing.
 */
package app.main

import android.webkit.WebView
import app.model.enums.Id5Menu
import app.model.enums.MemoTab
import app.model.enums.YosoTab
import app.netutil.NetUtils
import app.dalvimex.PopupImageFragment
import app.resources2.StringIds
import app.webbridge.WebViewBridge
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import kotlinx.coroutines.internal.f_2

/**
 * MainActivity向けWebViewブリッジのコールバック
 */
class RaceWebBridge(val activity: MainActivity) : WebViewBridge {

    override fun onEvent(raceId: String) {
        activity.openRaceFooterWithDefaults(raceId, "", Id5Menu.ID5_NORMAL.value)
    }
    override fun onNotify(url: String) {
        activity.openWebviewUrl(url)
    }
    override fun onShare(url: String) {
        // 必要なら実装
    }
    override fun onSwitch(raceId: String, link: String) {
        activity.openRaceFooterWithDefaults(raceId, link, Id5Menu.ID5_MENU_BUY_ODDS.value)
    }
    override fun onOpenFile(raceId: String) {
        // raceId fills the format's placeholder, and the resulting string is opened as a URL.
        val format = activity.getString(StringIds.link_menu_ipat_cooperation)
        // リンクにレースIDを埋め込み、アクティビティへ渡す共通ヘルパー
        activity.openUrl(String.format(format, raceId))
    }
    override fun onUpdate(cymevoId: String, cymevoDate: String) {
        activity.openRaceList("", cymevoId, cymevoDate)
    }
    override fun onLoad(urlLoad: String, imageUrl: String) {
        // The image and link fields are set before show, which attaches the fragment under the tag
        // "PopupImageFragment".
        val fragment = PopupImageFragment()
        fragment.imageUrl = imageUrl
        fragment.linkUrl = urlLoad
        fragment.show(activity.supportFragmentManager, "PopupImageFragment")
    }
    override fun onSelectItem(url: String) {
        activity.openHomeFeedUrl(url)
    }
    override fun onCancel(raceId: String) {
        // Uses tabId instead of a menu id and leaves the link at its default.
        activity.openRaceFooterWithDefaults(raceId, tabId = MemoTab.RACE_MEMO.index)
    }
    override fun onResult(raceId: String, url: String) {
        // Omits the menu argument, so the helper's default menu applies.
        activity.openRaceFooterWithDefaults(raceId, url)
    }
    override fun onEventData(raceId: String, url: String) {
        activity.openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_MENU_EXPECTED.value)
    }
    override fun callFunction(raceId: String, url: String) {
        activity.openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_MENU_RACE_CAPTURE.value)
    }
    override fun onSave(raceId: String, url: String) {
        activity.openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_NEWSPAPER.value)
    }
    override fun onSelect(raceId: String) {
        // 必要なら実装
    }
    override fun onRequest(type: String, productId: String, goodsCd: String) {
        // 必要なら実装
    }
    override fun onResponse(raceId: String, type: String, link: String) {
        // The type string goes to categoryItem alongside the training menu.
        activity.openRaceFooterWithDefaults(raceId, link, Id5Menu.ID5_MENU_TRAINING.value, categoryItem=type)
    }
    override fun evaluateScript(raceId: String, link: String) {
        activity.openRaceFooterWithDefaults(raceId, link, Id5Menu.ID5_MENU_DATA_ANALYTICS.value)
    }
    override fun showDialog(raceId: String, yosokaId: String, link: String) {
        // Same race-capture menu as callFunction, plus the yosokaId passed as dataYosokaId.
        activity.openRaceFooterWithDefaults(raceId, link, Id5Menu.ID5_MENU_RACE_CAPTURE.value, dataYosokaId=yosokaId)

    }
    override fun onDismiss2(url: String) {
        // 必要なら実装
    }
    override fun showAlert(url: String) {
        // 必要なら実装
    }
    override fun onBack() {
        activity.openMenuTab()
    }
    override fun onRefresh() {
        // A refresh here triggers an in-app review request, not a reload.
        activity.requestInAppReview()
    }
    override fun sendRequest(raceId: String, url: String, tabMenuYoso: YosoTab) {
        // The YosoTab's value is passed where other callbacks pass an Id5Menu value.
        activity.openRaceFooterWithDefaults(raceId, url, tabMenuYoso.value)
    }

    override fun canOpen(link: String?): Boolean {
        // Opens TV live with false as the second argument and reports the link as handled whatever
        // it is, including null.
        activity.openTvLive(link, false)
        return true
    }
    override fun handleLink(link: String?) {
        activity.openLiveRace(link)
    }
    override fun onError(errorCode: Int, url: String, description: String?) {
        // The dialog is built from the error code, failing URL and optional description, then
        // shown with the tag "PopupDialogBottomSheetFragment".
        NetUtils.newDialogFragment(errorCode, url, description).show(activity.supportFragmentManager, "PopupDialogBottomSheetFragment")
    }
    override fun openUrl(raceId: String, link: String) {
        activity.openRaceFooterWithDefaults(raceId, link, Id5Menu.ID5_MENU_RESULT_REFUND.value)
    }
    /**
     * This always returns true after opening the footer on the MY_VALREMEX memo tab.
     */
    override fun hasFeature(raceId: String): Boolean {
        activity.openRaceFooterWithDefaults(raceId, tabId = MemoTab.MY_VALREMEX.index)
        return true
    }
    override fun logMessage(raceId: String, url: String) {
        activity.openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_MENU_BULLETIN_BOARD.value)
    }
    override fun removeValue(raceId: String, url: String) {
        activity.openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_MENU_STABLE_COMMENT.value)
    }
    override fun onReload() {
    }
    override fun onTitleChanged(position: String) {}

    override fun onUrlChanged(view: WebView?, url: String?) {
        // URL changes and page readiness are handed to f_2 together with the view; the bridge
        // keeps no page state itself.
        f_2.p(url, view)
    }

    override fun onPageReady(view: WebView?) {
        f_2.R(view)
    }

    /**
     * Page-finished, script-loaded and submit events are accepted and ignored.
     */
    override fun onPageFinished(view: WebView?, js: String) {}

    override fun onScriptLoaded(view: WebView?, functionName: String) {}

    override fun onSubmit(js: String) {}

    override fun setItem(raceId: String, url: String) {
        activity.openRaceFooterWithDefaults(raceId, url, Id5Menu.ID5_TIME_INDEX.value)
    }

    override fun onGalnoVel(raceId: String, horseId: String) {
        // Both horse callbacks pass raceId and horseId straight through, differing only in the
        // activity method they call.
        activity.openGalnoVelMode(raceId, horseId)
    }

    override fun postMessage(raceId: String, horseId: String) {
        activity.openGalnoVelLocal(raceId, horseId)
    }

}
