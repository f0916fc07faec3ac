/*
 * Binds either Info rows or Race rows, depending on the constructor used, and wires their click
 * handlers. Each Race row also gets a ScrollLayoutListener on its container's global layout pass.
 * It also gets two RaceItemClickListener instances: action 0 on the whole row and action 1 on the
 * menu button. Those listeners read listener back from this adapter and cast it to
 * RaceClickListener.
 */
package app.race

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.InfoItemBinding
import app.binding.RaceRowBinding as RaceDetailBinding
import app.obdemex.support.CymevoInfoClickListener
import app.obdemex.support.RaceClickListener
import app.pelsatra.TabClickHandler
import jp.co.welrefen.base.entity.Info
import jp.co.welrefen.base.entity.Race
import ui.binding.IndexedBindingAdapter

/**
 * One adapter serves one layout. viewType is fixed by the constructor used (0 for
 * CymevoInfoClickListener, 1 for RaceClickListener), and createBinding and bindItem must agree on
 * it.
 */
class RaceInfoAdapter : IndexedBindingAdapter {

    /**
     * Private so that only the two public constructors can set the fields. This keeps the runtime
     * type of listener paired with viewType, which the click handlers rely on when they cast it
     * back.
     */
    private constructor(id: Int, listener: Any) {
        this.viewType = id
        this.listener = listener
    }

    val viewType: Int
    val listener: Any

    constructor(onCymevoInfoClickListener: CymevoInfoClickListener) : this(0, onCymevoInfoClickListener)

    constructor(onRaceClickListener: RaceClickListener) : this(1, onRaceClickListener)

    /**
     * Items must be Info when viewType is 0 and Race otherwise. The casts throw ClassCastException
     * on any mismatch.
     */
    override fun bindItem(binding: ViewDataBinding, item: Any, index: Int) {
        when (viewType) {
            0 -> {
                val infoBinding = binding as InfoItemBinding
                val data = item as Info
                infoBinding.setInfo(data)
                // The handler gets this adapter, the bound Info, its index and the constant 1.
                infoBinding.root.setOnClickListener(
                        TabClickHandler(
                                this,
                                data,
                                index,
                                1
                        )
                )
            }
            else -> {
                val raceBinding = binding as RaceDetailBinding
                val data = item as Race
                raceBinding.race = data

                // A new listener is built on every bind and handed the binding and 0.
                val cb = ScrollLayoutListener(
                        raceBinding,
                        0
                )
                raceBinding.container.viewTreeObserver.addOnGlobalLayoutListener(cb)

                // The whole row and the menu button get separate listener instances that differ
                // only in action, 0 or 1.
                binding.getRoot().setOnClickListener(
                        RaceItemClickListener(
                                this,
                                data,
                                0
                        )
                )
                raceBinding.menuButton.setOnClickListener(
                        RaceItemClickListener(
                                this,
                                data,
                                1
                        )
                )
            }
        }
    }

    /**
     * Picks the layout by the same viewType test as bindItem, so the casts in bindItem match the
     * inflated binding.
     */
    override fun createBinding(parent: ViewGroup): ViewDataBinding {
        when (viewType) {
            0 -> {
                return InfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            else -> {
                return RaceDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }
}
