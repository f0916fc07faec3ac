/*
 * Routes LiveData updates for the odds table fragment by the constructor's value code: 2 applies a
 * horse mark change, 1 handles an error and stops the refresh indicator, 0 shows a race time, and
 * any other code builds the race memo notice. Each branch casts the untyped payload to the type
 * its code expects, so a mismatch throws ClassCastException. The memo branch resets the notice
 * views, wires a MemoExpandClickListener and a TextHeightMeasureListener to shared Ref holders,
 * and fills a SpannableStringBuilder in which an optional label is drawn as a Material chip ahead
 * of the memo text.
 */
package app.race.odds

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Xml
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.chip.ChipDrawable
import java.io.IOException
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.RaceRegisteredResponse
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.internal.f_2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.google.android.material.R as MaterialR

/**
 * value is fixed at construction, so every onChanged call on one instance takes the same branch.
 */
class GalnoVelEventObserver(private val fragment: GalnoVelTableFragment, private val value: Int) : Observer<Any?> {


    override fun onChanged(any: Any?) {
        when (value) {
            2 -> {
                val updateMark = any as Pair<*, *>
                fragment.viewModel.horsesLiveData.value?.apply {
                    if (isNotEmpty()) {
                        // The payload is a Pair of horse id and new mark. Only the first horse
                        // whose horseId equals the pair's first element is changed, and the list
                        // is re-sent to the adapter even when no id matches; a second element that
                        // is not a String throws.
                        firstOrNull { it.horseId == updateMark.first }?.mark = updateMark.second as String
                        fragment.viewModel.horsesLiveData.value?.let {
                            fragment.galnoVelTableAdapter.setHorseList(it)
                        }
                    }
                }

            }

            1 -> {
                val errorState = any as ErrorState
                // f_2.A0 is called only while the fragment still has a context, but the refresh
                // flag below is cleared either way.
                fragment.context?.let {
                    f_2.A0(
                        it,
                        errorState.errorCode
                    )
                }
                fragment.raceTableViewModel.isRefreshing.set(false)
            }

            0 -> {
                val lastHorseSeq = any as Int
                // Requires the fragment's binding to be set, since !! throws when it is null.
                fragment.binding!!.setRaceTime(lastHorseSeq.toString())
            }

            else -> {
                val observedUserRaceOptionResponse = any as RaceRegisteredResponse?
                if (fragment.viewModel.isLoggedIn()) {
                    // A null response makes both checks true, so the else branch means at least
                    // one of memo or labelName is non-empty.
                    if (observedUserRaceOptionResponse?.data?.memo.isNullOrEmpty() && observedUserRaceOptionResponse?.data?.labelName.isNullOrEmpty()) {
                        fragment.binding!!.noticeView.visibility = View.GONE
                    } else {
                        fragment.binding!!.noticeView.visibility = View.VISIBLE
                        if (observedUserRaceOptionResponse != null) {
                            // These Ref holders are shared objects, not copies: the click listener
                            // toggles isExpanded and reads both heights, and the same holders go
                            // to TextHeightMeasureListener below.
                            var isExpanded = Ref.BooleanRef().apply { this.element = false }
                            var expandedHeight = Ref.IntRef().apply { this.element = 0 }
                            var collapsedHeight = Ref.IntRef().apply { this.element = 0 }
                            var spannableText = SpannableStringBuilder()
                            var memoTextView: TextView = fragment.binding!!.tvMemo
                            var showMoreIcon: ImageView = fragment.binding!!.ivShowMore
                            var showMoreButton: View = fragment.binding!!.btnShowMore
                            var memoContainer: FrameLayout = fragment.binding!!.noticeView

                            // Reset the memo views before the text is set
                            memoContainer.visibility = View.INVISIBLE
                            // Unlimited lines keep the next layout of the text from being cut
                            // short, whatever a previous collapse left behind.
                            memoTextView.maxLines = Integer.MAX_VALUE
                            memoTextView.text = null
                            showMoreIcon.visibility = View.GONE

                            // Reset show more button
                            val layoutParams = showMoreButton.layoutParams
                            // The button takes no space and ignores clicks until something later
                            // resizes and enables it.
                            layoutParams.height = 0
                            showMoreButton.layoutParams = layoutParams
                            showMoreButton.isEnabled = false

                            // Set click listener for show more button
                            showMoreButton.setOnClickListener(
                                MemoExpandClickListener(
                                    showMoreButton,
                                    isExpanded,
                                    memoTextView,
                                    fragment,
                                    expandedHeight,
                                    collapsedHeight,
                                    showMoreIcon
                                )
                            )

                            // Assemble spannable text with optional colored label prefix
                            val marketCategoryLabelName: String =
                                observedUserRaceOptionResponse.data?.labelName ?: ""
                            // The label is trimmed only for this lookup; the untrimmed text is
                            // what is shown and measured. A label outside these eight names gives
                            // an empty color, so the label is left out and only the memo is shown.
                            val marketCategoryColorHex: String = when (marketCategoryLabelName.trim()) {
                                "注目" -> "#FF9D00"
                                "見送" -> "#4993BB"
                                "勝負" -> "#E03D3D"
                                "大荒れ" -> "#000000"
                                "堅い" -> "#2CD0D0"
                                "波乱" -> "#A549BB"
                                "POG" -> "#8FBB49"
                                "出資馬" -> "#B7880B"
                                else -> ""
                            }

                            if (marketCategoryLabelName.isNotEmpty() && marketCategoryColorHex.isNotEmpty()) {
                                val context = fragment.requireContext()
                                val chipResId = R.xml.bg_label_name_memo_chip
                                // Attributes of the <chip> element of the XML resource
                                val attributeSet: AttributeSet = try {
                                    val parser = context.resources.getXml(chipResId)
                                    var type: Int
                                    do {
                                        type = parser.next()
                                    } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
                                    if (type != XmlPullParser.START_TAG) {
                                        throw XmlPullParserException("No start tag found")
                                    }
                                    if (!TextUtils.equals(parser.name, "chip")) {
                                        throw XmlPullParserException("Must have a <chip> start tag")
                                    }
                                    Xml.asAttributeSet(parser)
                                } catch (e: XmlPullParserException) {
                                    throw Resources.NotFoundException(
                                        "Can't load badge resource ID #0x" + Integer.toHexString(chipResId)
                                    ).apply { initCause(e) }
                                } catch (e: IOException) {
                                    throw Resources.NotFoundException(
                                        "Can't load badge resource ID #0x" + Integer.toHexString(chipResId)
                                    ).apply { initCause(e) }
                                }
                                val styleAttribute = attributeSet.styleAttribute
                                // A styleAttribute of 0 means the chip tag names no style, so the
                                // Material entry chip style is used.
                                val chipStyle = if (styleAttribute == 0) {
                                    MaterialR.style.Widget_MaterialComponents_Chip_Entry
                                } else {
                                    styleAttribute
                                }
                                val chipDrawable = ChipDrawable.createFromAttributes(
                                    context,
                                    attributeSet,
                                    MaterialR.attr.chipStandaloneStyle,
                                    chipStyle
                                ).apply {
                                    setText(marketCategoryLabelName)
                                    // A drawable inside a span is drawn within its bounds, so
                                    // width comes from the chip's intrinsic width and height from
                                    // its minimum chip height.
                                    setBounds(0, 0, intrinsicWidth, chipMinHeight.toInt())
                                }
                                // If parsing the color string throws, the exception is swallowed
                                // and the chip keeps the background from its style.
                                runCatching {
                                    chipDrawable.setChipBackgroundColor(
                                        ColorStateList.valueOf(
                                            Color.parseColor(marketCategoryColorHex)
                                        )
                                    )
                                }

                                // The span covers exactly the label's characters, from 0 to its
                                // length; for the label POG that is 0 to 3, then four spaces
                                // follow, so the memo text starts at index 7.
                                spannableText.apply {
                                    append(marketCategoryLabelName)
                                    setSpan(
                                        InlineImageSpan(chipDrawable),
                                        0,
                                        marketCategoryLabelName.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    append("    ")
                                }
                            }
                            observedUserRaceOptionResponse.data?.memo?.let {
                                spannableText.append(it)
                            }

                            // Set the text only if there's content
                            if (spannableText.isNotEmpty()) {
                                // The listener is added before the text is set so it is in place
                                // for the layout the new text triggers.
                                memoTextView.addOnLayoutChangeListener(
                                    TextHeightMeasureListener(
                                        expandedHeight, memoTextView, memoContainer, showMoreButton, showMoreIcon, collapsedHeight
                                    )
                                )
                                memoTextView.text = spannableText
                            }

                        }
                    }
                } else {
                    // Logged out (no registered races), the memo is hidden whatever the response holds.
                    fragment.binding!!.noticeView.visibility = View.GONE
                }
            }
        }

    }


}
