/*
 * Shows a tutorial screen with one action button. onCreateView inflates the layout into a nullable
 * binding, onViewCreated gives the button the listener b(this, 2), and onDestroyView releases the
 * binding.
 */
package jp.co.welrefen.netkeiba.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.b
import androidx.navigation.fragment.findNavController
import app.binding.ButtonBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.home.HomeViewModel

@AndroidEntryPoint
class NotificationTutorialFragment: Hilt_NotificationTutorialFragment() {
    private var binding: ButtonBinding? = null
    /**
     * Scoped to the parent fragment, so all children of that parent share one instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel: HomeViewModel by viewModels({ requireParentFragment() })
    /**
     * Resolved on first use, after the fragment has been attached.
     */
    private val navController by lazy { findNavController() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_tutorial, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fails with IllegalStateException if the view is not currently created.
        val currentBinding = checkNotNull(binding) {
            "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
        }
        currentBinding.actionButton.setOnClickListener(b(this, 2))
    }
}
