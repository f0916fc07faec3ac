/*
 * Binds one HeadlineDetail to a headline row made of an image, a caption text and an HTML-rendered
 * article text. setHeadlineDetail, or setVariable with id 11, stores the value, sets dirty bit 1
 * under the instance lock and requests a rebind. executeBindings later takes and clears the bits
 * and pushes the values into the views. Bit 1 marks a changed variable and bit 2 a full
 * invalidation, and either one makes the pass write every view.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import androidx.databinding.adapters.TextViewBindingAdapter
import app.resources2.ViewIds
import jp.co.welrefen.base.entity.HeadlineDetail
import kotlinx.coroutines.internal.f_2

/**
 * Slots 0 to 3 come from the layout's binding tags and slots 4 and 5 from the view id table below;
 * the casts fix which slot each superclass view receives.
 */
class HeadlineDetailBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : HeadlineDetailBinding(bindingComponent, root, bindings[1] as ImageView, bindings[0] as RelativeLayout, bindings[2] as TextView, bindings[3] as TextView, bindings[4] as View) {
    /**
     * -1 sets every bit until init replaces it with 2 through invalidateAll.
     */
    var mDirtyFlags: Long = -1

    /**
     * Clears the binding tags on the mapped views, ties this binding to root, then schedules the
     * first full bind.
     */
    init {
        imageviewHeadlineArticle.tag = null
        containerHeadlineArticle.tag = null
        tvTitleItemHeadliner.tag = null
        tvHeadlinerArticle.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBindingAccess.mapBindings(component, view, 6, null, sViewsWithIds))

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(ViewIds.viewBackInfo, 4)
            sViewsWithIds.put(ViewIds.ln_title, 5)
        }
    }

    override fun setHeadlineDetail(headlineDetail: HeadlineDetail?) {
        mHeadlineDetail = headlineDetail
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var title: String?
        var htmlText: String?
        var imageUrl: String?
        var dirtyFlags: Long
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val headlineDetail = mHeadlineDetail
        if (dirtyFlags and 3L != 0L && headlineDetail != null) {
            // The row title shows the entity's caption, while the entity's title feeds the HTML
            // text.
            title = headlineDetail.caption
            htmlText = headlineDetail.title
            imageUrl = headlineDetail.imageUrl
        } else {
            title = null
            htmlText = null
            imageUrl = null
        }
        if (dirtyFlags and 3L != 0L) {
            f_2.i0(imageviewHeadlineArticle, imageUrl, 0)
            TextViewBindingAdapter.setText(tvTitleItemHeadliner, title)
            if (htmlText != null) {
                tvHeadlinerArticle.text = HtmlCompat.fromHtml(htmlText, 0)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    public override fun onFieldChange(i: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        var handled = true
        if (11 == i) {
            setHeadlineDetail(obj as HeadlineDetail?)
        } else {
            handled = false
        }
        return handled
    }
}
