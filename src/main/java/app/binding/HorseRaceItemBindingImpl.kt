/*
 * Binds one race-result row: it takes a RaceResult, a membership-type string, two layout weights
 * and two Boolean flags, and writes them into the row's texts, colors, visibilities and sizes.
 * Each setter stores its value, ORs a bit into mDirtyFlags under a lock and asks for a rebind.
 * executeBindings later snapshots and clears those bits and updates only the view groups whose
 * bits are set. The constructor collects 26 views through mapBindings, and init clears their tags
 * and calls invalidateAll so the first pass runs every group. Values derived from the RaceResult
 * also set extra bits in the local dirty copy, and later steps test those bits to decide which
 * texts to compute.
 */
package app.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import androidx.databinding.adapters.TextViewBindingAdapter
import jp.co.welrefen.netkeiba.R
import app.model.enums.MembershipLevel
import galnovel.ui.GalnoVelBindingAdapters as Start3fTextHelper
import jp.co.welrefen.base.entity.RaceResult
import jp.co.welrefen.base.ui.CustomEllipsizeTextView
import kotlinx.coroutines.internal.f_2

/**
 * Built only through the public constructor below, which supplies the bindings array; indices 2,
 * 12, 1, 25, 10, 11, 7, 24, 9, 8 and 22 go to the superclass and the other used indices become
 * fields here.
 */
class HorseRaceItemBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) :
    RaceResultItemBinding(
        component, view, bindings[2] as LinearLayout?, bindings[12] as LinearLayout?,
        bindings[1] as LinearLayout?, bindings[25] as CustomEllipsizeTextView?, bindings[10] as TextView?,
        bindings[11] as TextView?, bindings[7] as TextView?, bindings[24] as CustomEllipsizeTextView?,
        bindings[9] as TextView?, bindings[8] as TextView?, bindings[22] as CustomEllipsizeTextView?
    ) {
    // Dirty bits: 0x1 highlighted, 0x2 oddsValue, 0x4 raceResult, 0x8 raceName (the member type),
    // 0x10 rankValue, 0x20 showBadge, 0x40 invalidate all
    var mDirtyFlags: Long = -1

    /**
     * Each view below is read from a fixed index of the bindings array and cast without a null
     * check, so the layout must provide a view at every one of these indices or construction
     * throws.
     */
    val mTextTosu: TextView = bindings[13] as TextView
    val mTextUmaban: TextView = bindings[14] as TextView
    val popularText: TextView = bindings[15] as TextView
    val mTextWeight: TextView = bindings[16] as TextView
    val mTextTime: TextView = bindings[17] as TextView
    val mTextSuperPremium: TextView = bindings[18] as TextView
    val mTextLast3fLabel: TextView = bindings[19] as TextView
    val mTextLast3fGone: TextView = bindings[20] as TextView
    val mTextLast3fValue: TextView = bindings[21] as TextView
    val mTextCymevoDate: TextView = bindings[3] as TextView
    val mTextJyo: TextView = bindings[4] as TextView
    val mImageView: ImageView = bindings[5] as ImageView
    val mTextStatus: TextView = bindings[6] as TextView

    init {
        // mapBindings has already collected the views, so their tags are cleared, the root is
        // tagged with this binding, and invalidateAll sets bit 0x40 so the first executeBindings
        // runs every group.
        rowOne.tag = null
        rowTwo.tag = null
        rowThree.tag = null
        (bindings[0] as LinearLayout).tag = null
        mTextTosu.tag = null
        mTextUmaban.tag = null
        popularText.tag = null
        mTextWeight.tag = null
        mTextTime.tag = null
        mTextSuperPremium.tag = null
        mTextLast3fLabel.tag = null
        mTextLast3fGone.tag = null
        mTextLast3fValue.tag = null
        mTextCymevoDate.tag = null
        mTextJyo.tag = null
        mImageView.tag = null
        mTextStatus.tag = null
        textBaba.tag = null
        textGrade.tag = null
        textChaku.tag = null
        mTextBracketValue.tag = null
        textCourse.tag = null
        remarkView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * mapBindings walks root for 26 views, resolving the three ids in sViewsWithIds to slots 23 to
     * 25, and the resulting array feeds the private constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        ViewDataBindingAccess.mapBindings(bindingComponent, root, 26, null, sViewsWithIds)
    )

    /**
     * All six setters share one pattern: store the field, OR in the variable's bit under the lock
     * that executeBindings and hasPendingBindings also take, notify the same id that setVariable
     * maps to this setter, then request a rebind. mShowBadge gets bit 0x20, which only the 0x6c
     * group reads.
     */
    override fun setShowBadge(showBadge: Boolean?) {
        this.mShowBadge = showBadge
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    /**
     * mHighlighted gets bit 0x1; executeBindings reads it into showBadgeValue and uses it only for
     * the chaku sizing in the 0x41 group.
     */
    override fun setHighlighted(highlighted: Boolean?) {
        this.mHighlighted = highlighted
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are copied and zeroed in one locked step, so a setter called while views are being
        // written sets a fresh bit that triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The local names do not match their sources: showBadgeValue holds mHighlighted and
        // highlightedValue holds mShowBadge; the code below uses them as read here.
        val showBadgeValue = mHighlighted
        val betValueFloat = oddsValue
        val result = raceResult
        val memberTypeValue = mRaceName
        val groupFloat = rankValue
        val highlightedValue = mShowBadge
        var ifValue = false
        // Each group test includes 0x40, so invalidateAll runs every group; a null flag or weight
        // becomes false or 0f.
        if (dirtyFlags and 0x41L != 0L) ifValue = showBadgeValue ?: false
        var floatValue = 0f
        if (dirtyFlags and 0x42L != 0L) floatValue = betValueFloat ?: 0f
        var ninki: String? = null
        var showWeight = false
        var baba: String? = null
        var raceNameText: String? = null
        var gradeCd: String? = null
        var kyoriText: String? = null
        var course: String? = null
        var visibilityDetail = 0
        var visibilityMovie = 0
        var time: String? = null
        var ijyoCd: String? = null
        var chaku: String? = null
        var isSyusai30 = false
        var tosuText: String? = null
        var last3fGoneText: String? = null
        var visibilityUmaban = 0
        var umabanText: String? = null
        var cymevoDate: String? = null
        var jyo: String? = null
        var last3fRank: String? = null
        var last3f: String? = null
        var jyoken: String? = null
        var trackKubun: String? = null
        var syusai: String? = null
        var start3f: String? = null
        // 0x6c covers raceResult, the membership string, mShowBadge and invalidate-all; the inner
        // 0x44 part runs only when raceResult changed or on invalidate-all. A null result leaves
        // every field null, so the formats below receive null arguments.
        if (dirtyFlags and 0x6cL != 0L) {
            if (dirtyFlags and 0x44L != 0L) {
                var tosu: String? = null
                var umaban: String? = null
                var kyori: String? = null
                var raceMovie: String? = null
                if (result != null) {
                    gradeCd = result.gradeCd
                    last3fRank = result.last3fRank
                    jyoken = result.jyoken
                    course = result.course
                    time = result.time
                    ijyoCd = result.ijyoCd
                    jyo = result.jyo
                    chaku = result.chaku
                    baba = result.baba
                    trackKubun = result.trackKubun
                    raceNameText = result.raceName
                    last3f = result.last3f
                    tosu = result.tosu
                    cymevoDate = result.cymevoDate
                    umaban = result.umaban
                    kyori = result.kyori
                    raceMovie = result.raceMovie
                    ninki = result.ninki
                }
                tosuText = String.format(mTextTosu.resources.getString(R.string.string_format_horse_race_tosu), tosu)

                val isUmabanEmpty = TextUtils.isEmpty(umaban)
                umabanText = String.format(mTextUmaban.resources.getString(R.string.string_format_horse_race_umaban), umaban)
                kyoriText = String.format(mTextBracketValue.resources.getString(R.string.string_format_horse_race_kyori), kyori)

                // The bits ORed into dirtyFlags here and in the later branches record which branch
                // of each condition was taken. Of these, only 0x80 (syusai not "30"), 0x200 (time
                // header hidden) and 0x1000 (weight shown) are tested again below.
                if ((dirtyFlags and 0x44L) != 0L) {
                    dirtyFlags = if (isUmabanEmpty) {
                        dirtyFlags or 262144L
                    } else {
                        dirtyFlags or 131072L
                    }
                }

                // Only the exact string "1" shows the movie icon; null or any other value hides
                // it.
                val isRaceMovie = raceMovie == "1"

                if ((dirtyFlags and 0x44L) != 0L) {
                    dirtyFlags = if (isRaceMovie) {
                        dirtyFlags or 16384L
                    } else {
                        dirtyFlags or 8192L
                    }
                }

                // An empty or null umaban hides the horse-number view.
                visibilityUmaban = if (isUmabanEmpty) View.GONE else View.VISIBLE
                visibilityMovie = if (isRaceMovie) View.VISIBLE else View.GONE
            }
            // start3f and syusai are read for any 0x6c change, not only 0x44, because the
            // super-premium block below needs them when only the membership string or mShowBadge
            // changed.
            if (result != null) {
                start3f = result.start3f
                syusai = result.syusai
            }
            if (dirtyFlags and 0x44L != 0L) {
                // syusai "30" drives the row: it hides the detail view, picks the last3f-gone text
                // over the start3f-gone one, forces the time header, and makes mTextSuperPremium
                // show the start3f-gone text.
                isSyusai30 = syusai == "30"

                if (dirtyFlags and 0x44L != 0L) {
                    dirtyFlags = if (isSyusai30) {
                        dirtyFlags or 256L or 4194304L
                    } else {
                        dirtyFlags or 128L or 2097152L
                    }
                }

                showWeight = !isSyusai30

                last3fGoneText = if (isSyusai30) {
                    mTextLast3fGone.resources.getString(R.string.text_string_format_horse_last3f_gone)
                } else {
                    mTextLast3fGone.resources.getString(R.string.text_string_format_horse_start3f_gone)
                }

                if ((dirtyFlags and 0x44L) != 0L) {
                    dirtyFlags = if (showWeight) {
                        dirtyFlags or 4096L or 65536L
                    } else {
                        dirtyFlags or 2048L or 32768L
                    }
                }

                visibilityDetail = if (showWeight) View.VISIBLE else View.GONE
            }
        }
        var groupingValue = 0f
        if (dirtyFlags and 0x50L != 0L) groupingValue = groupFloat ?: 0f

        var visibilityTimeHeader = false
        // For a row whose syusai is not "30", visibilityTimeHeader is true when last3f is null or
        // empty; bit 0x80 is present only if syusai was checked above and was not "30".
        if (dirtyFlags and 0x80L != 0L) {
            visibilityTimeHeader = TextUtils.isEmpty(last3f)
        }

        var textKg: String? = null
        // The weight text is formatted only when bit 0x1000 says showWeight is true; for a null
        // result the weight argument is null.
        if (dirtyFlags and 0x1000L != 0L) {
            textKg = String.format(
                mTextWeight.resources.getString(R.string.string_format_horse_race_kg),
                if (result != null) result.weight else null
            )
        }

        // Outside a raceResult pass, textKg and the header flag are reset, but every view they
        // feed is written only inside 0x44 blocks. Example: syusai "30" sets the header true and
        // textKg to "", so the weight view is blanked.
        if (dirtyFlags and 0x44L != 0L) {
            if (isSyusai30) {
                visibilityTimeHeader = true
            }
            if (!showWeight) {
                textKg = ""
            }
            if (dirtyFlags and 0x44L != 0L) {
                dirtyFlags = if (visibilityTimeHeader) {
                    dirtyFlags or 1024L
                } else {
                    dirtyFlags or 512L
                }
            }
        } else {
            textKg = null
            visibilityTimeHeader = false
        }

        var last3fCheck = false
        // Reached only when the header is false (bit 0x200), that is, syusai is not "30" and
        // last3f is non-empty; a last3f of exactly "0.0" still counts as missing.
        if (dirtyFlags and 0x200L != 0L && last3f != null) {
            last3fCheck = last3f == "0.0"
        }

        var visibilityLast3fGone = 0
        var visibilityLast3f = 0
        if (dirtyFlags and 0x44L != 0L) {
            if (visibilityTimeHeader) {
                last3fCheck = true
            }
            if (dirtyFlags and 0x44L != 0L) {
                dirtyFlags = if (last3fCheck) {
                    dirtyFlags or 1048576L or 16777216L
                } else {
                    dirtyFlags or 524288L or 8388608L
                }
            }

            // Example: syusai "30", or last3f "" or "0.0", shows mTextLast3fGone and hides the
            // label and value; syusai "11" with last3f "35.2" hides the gone text and shows the
            // label and value.
            visibilityLast3fGone = if (last3fCheck) View.VISIBLE else View.GONE
            visibilityLast3f = if (!last3fCheck) View.VISIBLE else View.GONE
        }

        if (dirtyFlags and 0x42L != 0L) {
            // rowOne's weight tracks oddsValue, or 0 when it is null; if its params are not
            // LinearLayout params, the weight is left unchanged. Assigning the params back makes
            // the view apply the new weight.
            val params = rowOne.layoutParams as? LinearLayout.LayoutParams
            if (params != null) {
                params.weight = floatValue
                rowOne.layoutParams = params
            }
        }

        if (dirtyFlags and 0x50L != 0L) {
            // rowTwo does the same with rankValue under bits 0x10 or 0x40.
            val params = rowTwo.layoutParams as? LinearLayout.LayoutParams
            if (params != null) {
                params.weight = groupingValue
                rowTwo.layoutParams = params
            }
        }

        // Every view write that depends on RaceResult fields sits in this block, so a change to
        // only the flags or weights leaves these views as they were last bound.
        if (dirtyFlags and 0x44L != 0L) {
            // Row background by finishing position
            when (chaku) {
                "1" -> rowThree.setBackgroundColor(ContextCompat.getColor(rowThree.context, R.color.colorIvory))
                "2" -> rowThree.setBackgroundColor(ContextCompat.getColor(rowThree.context, R.color.colorAliceBlueOne))
                "3" -> rowThree.setBackgroundColor(ContextCompat.getColor(rowThree.context, R.color.colorLinen))
                else -> rowThree.setBackgroundColor(ContextCompat.getColor(rowThree.context, R.color.white))
            }
            TextViewBindingAdapter.setText(mTextTosu, tosuText)
            TextViewBindingAdapter.setText(mTextUmaban, umabanText)
            mTextUmaban.visibility = visibilityUmaban

            // An ijyoCd of "1", "2" or "3" replaces the popularity text with one fixed string;
            // null, blank, "0" or any other code shows the popularity format with ninki.
            if (!ijyoCd.isNullOrBlank() && ijyoCd != "0") {
                when (ijyoCd) {
                    "1", "2", "3" -> popularText.text = popularText.context.getString(R.string.text_ijyo_cd_1_2_3)
                    else -> popularText.text =
                        String.format(popularText.context.getString(R.string.format_text_popular), ninki)
                }
            } else {
                popularText.text = String.format(popularText.context.getString(R.string.format_text_popular), ninki)
            }

            TextViewBindingAdapter.setText(mTextWeight, textKg)
            TextViewBindingAdapter.setText(mTextTime, time)
            mTextLast3fLabel.visibility = visibilityLast3f
            TextViewBindingAdapter.setText(mTextLast3fGone, last3fGoneText)
            mTextLast3fGone.visibility = visibilityLast3fGone
            TextViewBindingAdapter.setText(mTextLast3fValue, last3f)
            mTextLast3fValue.visibility = visibilityLast3f

            // For syusai other than "30", ranks "1" to "3" each get a color and anything else gets
            // transparent. For "30" the value is hidden above, and its background is not set here.
            if (syusai != "30") {
                when (last3fRank) {
                    "1" -> mTextLast3fValue.setBackgroundColor(ContextCompat.getColor(mTextLast3fValue.context, R.color.colorSalomie))
                    "2" -> mTextLast3fValue.setBackgroundColor(ContextCompat.getColor(mTextLast3fValue.context, R.color.colorLightCyan))
                    "3" -> mTextLast3fValue.setBackgroundColor(ContextCompat.getColor(mTextLast3fValue.context, R.color.colorMistyRose))
                    else -> mTextLast3fValue.setBackgroundColor(ContextCompat.getColor(mTextLast3fValue.context, R.color.transparent))
                }
            }

            f_2.y0(mTextCymevoDate, cymevoDate)
            TextViewBindingAdapter.setText(mTextJyo, jyo)
            mImageView.visibility = visibilityMovie
            TextViewBindingAdapter.setText(mTextStatus, raceNameText)
            // The race name is blue unless syusai is "30", so a null result also gets blue.
            mTextStatus.setTextColor(
                if (syusai != "30") {
                    ContextCompat.getColor(mTextStatus.context, R.color.colorInternationalKleinBlue)
                } else {
                    ContextCompat.getColor(mTextStatus.context, R.color.colorDimGray)
                }
            )

            TextViewBindingAdapter.setText(textBaba, baba)
            f_2.m0(textGrade, gradeCd)
            f_2.q0(textGrade, jyoken, jyoken)

            when (chaku) {
                "1" -> textChaku.setBackgroundResource(R.drawable.background_old_gold)
                "2" -> textChaku.setBackgroundResource(R.drawable.background_seagull)
                "3" -> textChaku.setBackgroundResource(R.drawable.background_monalisa)
                else -> textChaku.setBackgroundResource(R.drawable.background_dark_gray)
            }

            // An abnormality code replaces the finishing position
            if (!ijyoCd.isNullOrBlank() && ijyoCd != "0") {
                // Codes "2" and "3" share one string; an unknown non-zero code falls back to the
                // plain chaku text.
                when (ijyoCd) {
                    "1" -> textChaku.text = textChaku.context.getString(R.string.text_ijyo_cd_1)
                    "2" -> textChaku.text = textChaku.context.getString(R.string.text_ijyo_cd_2_and_3)
                    "3" -> textChaku.text = textChaku.context.getString(R.string.text_ijyo_cd_2_and_3)
                    "4" -> textChaku.text = textChaku.context.getString(R.string.text_ijyo_cd_4)
                    "5" -> textChaku.text = textChaku.context.getString(R.string.text_ijyo_cd_5)
                    else -> textChaku.text = chaku
                }
            } else {
                textChaku.text = chaku
            }

            TextViewBindingAdapter.setText(mTextBracketValue, kyoriText)

            // trackKubun "1" and "2" each get a color; anything else, including null, gets dim
            // gray.
            when (trackKubun) {
                "1" -> textCourse.setTextColor(ContextCompat.getColor(textCourse.context, R.color.colorApple))
                "2" -> textCourse.setTextColor(ContextCompat.getColor(textCourse.context, R.color.colorSaddleBrown))
                else -> textCourse.setTextColor(ContextCompat.getColor(textCourse.context, R.color.colorDimGray))
            }
            f_2.r0(textCourse, course)
            // remarkView is visible only when syusai is not "30".
            remarkView.visibility = visibilityDetail
        }

        // Runs for any 0x6c change. When syusai is not "30" and mShowBadge is null,
        // mTextSuperPremium keeps its previous text.
        if (dirtyFlags and 0x6cL != 0L) {
            if (syusai != "30") {
                if (highlightedValue != null) {
                    // With mShowBadge true, the start3f time is shown through Start3fTextHelper.
                    // With it false, the time is shown only when the membership string equals one
                    // of the three super-premium values; otherwise a not-super-premium message
                    // appears.
                    if (highlightedValue) {
                        Start3fTextHelper.setLast3fTime(start3f, mTextSuperPremium, mTextSuperPremium.context)
                    } else if (memberTypeValue != MembershipLevel.SUPER_PREMIUM_MEMBER.value &&
                        memberTypeValue != MembershipLevel.SUPER_PREMIUM_6MONTHS_MEMBER.value &&
                        memberTypeValue != MembershipLevel.SUPER_PREMIUM_12MONTHS_MEMBER.value
                    ) {
                        mTextSuperPremium.text =
                            mTextSuperPremium.context.getString(R.string.text_status_not_super_premium)
                    } else {
                        Start3fTextHelper.setLast3fTime(start3f, mTextSuperPremium, mTextSuperPremium.context)
                    }
                }
            } else {
                mTextSuperPremium.text =
                    mTextSuperPremium.context.getString(R.string.text_string_format_horse_start3f_gone)
            }
        }

        // The last-3F label text is constant, so it is set only on invalidate-all.
        if (dirtyFlags and 0x40L != 0L) {
            TextViewBindingAdapter.setText(
                mTextLast3fLabel,
                mTextLast3fLabel.resources.getString(R.string.text_string_format_horse_last3f)
            )
        }

        if (dirtyFlags and 0x41L != 0L) {
            // ifValue comes from highlighted. False sets padding from 9 and 3 through f_2.r. True
            // instead fixes the size from 29 by 30.
            if (!ifValue) {
                textChaku.setPadding(
                    f_2.r(textChaku.context, 9),
                    f_2.r(textChaku.context, 3),
                    f_2.r(textChaku.context, 9),
                    f_2.r(textChaku.context, 3)
                )
            } else {
                val layoutParams = textChaku.layoutParams
                layoutParams.width = f_2.r(textChaku.context, 29)
                layoutParams.height = f_2.r(textChaku.context, 30)
                textChaku.layoutParams = layoutParams
            }
        }
    }

    /**
     * raceResult gets bit 0x4, the only variable bit that reaches the 0x44 groups besides
     * invalidate-all.
     */
    override fun setRaceResult(raceResult: RaceResult?) {
        this.mRaceResult = raceResult
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(40)
        super.requestRebind()
    }

    /**
     * The value is used only as a membership type compared with MembershipLevel values; bit 0x8
     * reruns just the super-premium text among the view writes.
     */
    override fun setRaceName(memberType: String?) {
        this.mRaceName = memberType
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(74)
        super.requestRebind()
    }

    /**
     * True while any dirty bit is set, including one set by a setter after the last
     * executeBindings snapshot.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * oddsValue gets bit 0x2, which only the rowOne weight group and the 0x42 read of the value
     * test.
     */
    override fun setOddsValue(oddsValue: Float?) {
        this.mOddsValue = oddsValue
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(76)
        super.requestRebind()
    }

    /**
     * Replaces all pending bits with 0x40 alone; every group test in executeBindings includes
     * 0x40, so dropping the other bits skips no group.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * rankValue gets bit 0x10, read only by the rowTwo weight group.
     */
    override fun setRankValue(rankValue: Float?) {
        this.mRankValue = rankValue
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(77)
        super.requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind here.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Each id matches the one its setter passes to notifyPropertyChanged. The cast throws if the
     * value has the wrong type, and an unknown id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            13 -> {
                setShowBadge(variable as Boolean?)
                return true
            }
            23 -> {
                setHighlighted(variable as Boolean?)
                return true
            }
            40 -> {
                setRaceResult(variable as RaceResult?)
                return true
            }
            74 -> {
                setRaceName(variable as String?)
                return true
            }
            76 -> {
                setOddsValue(variable as Float?)
                return true
            }
            77 -> {
                setRankValue(variable as Float?)
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Maps three layout view ids to the bindings-array slots 23, 24 and 25 for mapBindings in
         * the constructor.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ln_time, 23)
            sViewsWithIds.put(R.id.tv_jockeyName, 24)
            sViewsWithIds.put(R.id.textTuuka, 25)
        }
    }
}
