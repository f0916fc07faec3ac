/*
 * Inflates the splash navigation layout through data binding and hands back its root view. Nothing
 * is bound or observed, and onActivityCreated only forwards to the superclass.
 */
package jp.co.welrefen.netkeiba.ui.splash.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.PlainBinding
import dagger.hilt.android.AndroidEntryPoint
import app.resources2.LayoutIds

/**
 * A simple [Fragment] subclass.
 */
@AndroidEntryPoint
class SplashNavFragment : Hilt_SplashNavFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false keeps the inflated root detached, because the fragment manager adds the
        // returned view to container itself.
        val binding: PlainBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.fragment_splash_nav, container, false)

        return binding.root
    }
}
