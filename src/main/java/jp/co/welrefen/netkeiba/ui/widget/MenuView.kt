/*
 * Builds a menu item by inflating an icon-and-label layout into itself and configuring it from XML
 * attributes: an optional image loaded through Glide, an optional coloured text label, a new-badge
 * flag and an integer menu type. The view registers itself as its own click listener. Each tap
 * passes the stored menu type to the TabSelectListener set most recently, and does nothing if none
 * is set.
 */
package jp.co.welrefen.netkeiba.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import app.binding.IconLabelBinding
import app.resources2.StyleableIds
import app.race.tabs.RaceTab
import app.race.tabs.TabSelectListener

class MenuView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0),
    View.OnClickListener {
    private val menuType: Int
    private var onMenuClickListener: TabSelectListener? = null
    
    init {
        val binding =
            IconLabelBinding.inflate(
                LayoutInflater.from(context), 
                this, 
                true
            )
        // The typed array must be recycled after use, which is why every read sits inside the try
        // and recycle is in the finally.
        val a = context.obtainStyledAttributes(attrs, StyleableIds.MenuView)

        try {
            val isNews = a.getBoolean(StyleableIds.MenuView_mv_is_news, false)
            val textColor = a.getColor(StyleableIds.MenuView_mv_text_color, Color.GRAY)
            // menuType is read only once here and cannot change afterwards; without the attribute
            // it falls back to the value of RaceTab.DEFAULT.
            menuType = a.getInt(StyleableIds.MenuView_mv_type, RaceTab.DEFAULT.value)
            binding.imvMenuIcon.apply {
                if (a.hasValue(StyleableIds.MenuView_mv_src)) {
                    val drawable = a.getDrawable(StyleableIds.MenuView_mv_src)
                    Glide.with(this.context.applicationContext)
                        .load(drawable)
                        .centerInside()
                        .into(this)
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }
            binding.tvMenuLabel.apply {
                if (a.hasValue(StyleableIds.MenuView_mv_text)) {
                    text = a.getString(StyleableIds.MenuView_mv_text)
                    // An attribute that is present but holds empty text still hides the label.
                    visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
                } else {
                    visibility = GONE
                }
                setTextColor(textColor)
            }
            binding.imvNew.apply {
                visibility = if (isNews) VISIBLE else GONE
            }
        } finally {
            a.recycle()
        }
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        onMenuClickListener?.onTabSelected(menuType)
    }

    fun setOnMenuClickListener(listener: TabSelectListener?) {
        onMenuClickListener = listener
    }
}
