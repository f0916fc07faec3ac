/*
 * Binds a GameForecast to a row with one image and three text views. setVariable with id 8 stores
 * the model in the inherited secondaryView, ORs bit 1 and requests a rebind, and invalidateAll
 * sets bit 2. executeBindings takes and clears the flags under the lock. It then has Glide load
 * ImageUrl into the image with a center crop and rounded corners, and writes regional_races,
 * expectation and betting_ticket to the first, second and third text views.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import androidx.databinding.adapters.TextViewBindingAdapter
import app.resources2.DimenRes
import com.bumptech.glide.Glide
import jp.co.welrefen.base.entity.GameForecast
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ForecastItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : AbstractButtonBarBinding(component, view, 0, bindings[1] as ImageView) {
    /**
     * The -1 start is replaced by 2 through the invalidateAll call in init.
     */
    var dirtyFlags: Long = -1

    val firstTextView: TextView
    val secondTextView: TextView
    val thirdTextView: TextView

    /**
     * Every mapped tag is cleared before setRootTag, and invalidateAll comes last so the first
     * bind sees assigned views.
     */
    init {
        this.primaryView.tag = null
        (bindings[0] as LinearLayout).tag = null
        this.firstTextView = bindings[2] as TextView
        this.firstTextView.tag = null
        this.secondTextView = bindings[3] as TextView
        this.secondTextView.tag = null
        this.thirdTextView = bindings[4] as TextView
        this.thirdTextView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Maps five slots. Slot 0 is the root LinearLayout, slot 1 is the ImageView handed to the base
     * class, and slots 2 to 4 are the text views.
     */
    constructor(view: View, component: DataBindingComponent?): this(
        component, view, ViewDataBindingAccess.mapBindings(component, view, 5, null, null)
    )

    override fun executeBindings() {
        val flag: Long
        val ex: String?
        val icon: String?
        val race_name: String?
        val note: String?
        synchronized(this) {
            flag = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // The model is read back from secondaryView with a cast, so a non-null value of another
        // type there fails with ClassCastException.
        val model = secondaryView as GameForecast?
        if ((flag and 3) != 0L) {
            if (model != null) {
                ex = model.expectation
                icon = model.ImageUrl
                race_name = model.regional_races
                note = model.betting_ticket
            } else {
                ex = null
                icon = null
                race_name = null
                note = null
            }
        } else {
            ex = null
            icon = null
            race_name = null
            note = null
        }
        if ((flag and 3) != 0L) {
            val imageView = this.primaryView as ImageView
            // spacing is fixed at 4, so the corner radius is the space_4 dimension converted to
            // pixels.
            val spacing = 4
            val context = imageView.context
            // Without a context or resources the image is not loaded, but the three texts below
            // are still set.
            if (context != null) {
                val resources = context.resources
                if (resources != null) {
                    val radius = if (spacing == 4) {
                        resources.getDimensionPixelSize(DimenRes.space_4)
                    } else if (spacing == 12) {
                        resources.getDimensionPixelSize(DimenRes.space_12)
                    } else if (spacing == 16) {
                        resources.getDimensionPixelSize(DimenRes.space_16)
                    } else {
                        resources.getDimensionPixelSize(DimenRes.space_0)
                    }

                    // A positive radius adds RoundedCorners after CenterCrop, and a radius of 0
                    // loads with CenterCrop alone.
                    if (radius > 0) {
                        Glide.with(imageView).load(icon)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(radius)
                            )
                            .into(imageView)

                    } else {
                        Glide.with(imageView).load(icon).transform(CenterCrop()).into(imageView)
                    }
                }
            }

            TextViewBindingAdapter.setText(firstTextView, race_name)
            TextViewBindingAdapter.setText(secondTextView, ex)
            TextViewBindingAdapter.setText(thirdTextView, note)
        }
    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }


    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2
        }
        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 8 is accepted, and it writes secondaryView directly instead of going through a
     * setter. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (8 == variableId) {
            this.secondaryView =  variable as GameForecast?
            synchronized (this) {
                dirtyFlags = dirtyFlags or 1
            }
            this.notifyPropertyChanged(8)
            super.requestRebind()
            true
        } else {
            false
        }
    }
}
