package jp.co.welrefen.netkeiba.ui.main.fragment.webview

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.filedata.RemoteDataSource
import app.session.SessionManager2
import app.user.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.welrefen.base.entity.Appli

@HiltViewModel
class CommonWebViewModel @Inject constructor(
    private val cookieSharedPrefsDataSource: SessionManager2,
    val downloadRepository: RemoteDataSource,
    userRepository: UserRepository
) : ViewModel() {
    val isLoadingState = ObservableField(false)

    /** Read by the bindings: the overlay is hidden while the page shows. */
    val isRefreshing = ObservableField(false)

    /** True from a purchase or restore hand-off until the billing answer arrives. */
    val isPaymentProcessing = ObservableField(false)

    val isError = ObservableField(false)

    var pageUrl: String? = null

    var isLoaded: Boolean = false

    var pageTitle: String? = null

    /** The page shared by the share button, and its title (null when the page is hidden). */
    var shareUrl: String? = null

    var shareTitle: String? = null

    /**
     * URLがアプリ設定のリストのいずれかの文字列を含むかをチェックする
     *
     * @param url チェック対象のUrl
     * @return 含む場合、またはリストがない場合はtrueを返す
     */
    fun isAllowedUrl(url: String?): Boolean {
        // False when no Appli is stored or url is null, and true when its url list is null. Blank
        // entries never match, since every string contains an empty one. Example: list ["/race/",
        // ""] gives true for "a/race/b" and false for "a/news".
        val appli: Appli? = cookieSharedPrefsDataSource.getAppli()

        return appli?.let {
            url?.let { targetUrl ->
                appli.shareListUrlDeny?.any { listedUrl -> targetUrl.contains(listedUrl) && listedUrl.isNotBlank() } ?: true
            }
        } ?: false
    }
}
