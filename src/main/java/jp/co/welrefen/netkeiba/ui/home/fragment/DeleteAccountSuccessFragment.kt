/*
 * Shows a web page after account deletion. onCreate reads the page URL from the arguments,
 * onCreateView inflates the data-bound layout, and onViewCreated sets up the web view and loads
 * that URL. The binding exists only between onCreateView and onDestroyView, and requireBinding
 * enforces that window.
 */
package jp.co.welrefen.netkeiba.ui.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.WebViewBinding2 as WebViewBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.home.HomeViewModel
import webclient.WebViewClient2

@AndroidEntryPoint
class DeleteAccountSuccessFragment: Hilt_DeleteAccountSuccessFragment() {
    private var binding: WebViewBinding? = null
    private lateinit var webviewUrl: String
    private val viewModel: HomeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments webviewUrl is never set, so loadUrl in onViewCreated would throw; a
        // missing key gives an empty string instead.
        arguments?.let {
            webviewUrl = it.getString("INTENT_DELETE_ACCOUNT_SUCCESS_URL") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_delete_account_success,
            container,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        // Ties LiveData bindings to the view's lifecycle rather than the fragment's, so updates
        // stop once the view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        binding?.unbind()
        // Dropping the reference stops the fragment from holding a destroyed view while it stays
        // on the back stack.
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // The client is set before loadUrl, so it also handles the first page load.
        requireBinding().webView.webViewClient = WebViewClient2(this, 3)
        requireBinding().webView.loadUrl(webviewUrl)
    }

    /**
     * Throws IllegalStateException when used before onCreateView or after onDestroyView.
     */
    fun requireBinding(): WebViewBinding = checkNotNull(binding) {
        "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
    }
}
