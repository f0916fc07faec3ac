/*
 * Fills a header from a CymevoList and a showFlag, set through setVariable ids 44 and 32 or
 * through their setters. Each setter records its bit, notifies and asks for a rebind.
 * executeBindings takes the bits and clears them under the lock, then computes sizes, colour and
 * texts in local variables. It writes to the views only the groups whose bits were set. The
 * showFlag, cymevoList and contentView fields come from the superclass.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.resources2.ColorIds;
import app.resources2.DimenRes;
import util.StringUtils;
import jp.co.welrefen.base.entity.CymevoList;

/**
 * Binds showFlag and cymevoList to a header. showFlag sets the background colour and the text
 * sizes; cymevoList supplies the texts. Dirty bits: 0x1 is showFlag, 0x2 is cymevoList and 0x4 is
 * a full rebind.
 */
public final class RaceResultHeaderBindingImpl extends CymevoListBinding  {

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    public final TextView titleText;
    public final TextView subtitleText;

    public RaceResultHeaderBindingImpl(View view, DataBindingComponent bindingComponent) {
        // With no id map, the views are found by their binding tags: slot 0 is the root
        // RelativeLayout, 1 the title, 2 the subtitle and 3 the view passed up as contentView.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // The bound views are looked up once and shared with the superclass constructor.
    private RaceResultHeaderBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, view, (View) objects[3]);
        // contentView can be used here because the superclass constructor has already stored slot
        // 3 in it.
        contentView.setTag(null);
        ((RelativeLayout)objects[0]).setTag(null);
        titleText = (TextView)objects[1];
        titleText.setTag(null);
        subtitleText = (TextView)objects[2];
        subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 32 and 44 go to the two setters. An unknown id returns false, and a value of the
        // wrong type fails the cast.
        if (32 == variableId) {
            setShowFlag((Boolean) variable);
        }
        else if (44 == variableId) {
            setCymevoList((CymevoList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setShowFlag(Boolean showFlag) {
        this.showFlag = showFlag;
        synchronized(this) {
            // The bit is set inside the lock before the rebind request, so either a pass already
            // running or the one requested here picks it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setCymevoList(CymevoList cymevoList) {
        this.cymevoList = cymevoList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock lets a setter called mid-pass mark work
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showFlag = this.showFlag;
        CymevoList cymevoList = this.cymevoList;
        float titleTextTextSizeFloat = 0.0f;
        float subtitleTextTextSizeFloat = 0.0f;
        int contentViewColor = 0;
        String jyoItemSubtitle = null;
        String cymevoListValues = null;
        String cymevoListValues1 = null;
        String cymevoListValues2 = null;
        boolean showFlagBoolean = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null showFlag unboxes to false and gives the smaller text and the white
                // background.
                showFlagBoolean = ViewDataBinding.safeUnbox(showFlag);
            if((dirtyFlags & 0x5L) != 0) {
                if(showFlagBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                    if(showFlagBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Example: showFlag true gives sp_16 for both texts and a colorCerulean background;
            // false or null gives sp_14 and white. getDimension returns pixels, which matches the
            // pixel unit that TextViewBindingAdapter.setTextSize applies.
            titleTextTextSizeFloat = titleText.getResources().getDimension(showFlagBoolean ? DimenRes.sp_16 : DimenRes.sp_14);
            subtitleTextTextSizeFloat = subtitleText.getResources().getDimension(showFlagBoolean ? DimenRes.sp_16 : DimenRes.sp_14);
            contentViewColor = getColorFromResource(contentView, showFlagBoolean ? ColorIds.colorCerulean : ColorIds.white);
        }
        // 0x6 is the cymevoList bit or the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null cymevoList leaves youbiCd, cymevoDate and youbi null. The subtitle is still built from
                // the null youbi.
                if (cymevoList != null) {
                    // read cymevoList.youbiCd
                    cymevoListValues = cymevoList.getYoubiCd();
                    // read cymevoList.cymevoDate
                    cymevoListValues1 = cymevoList.getCymevoDate();
                    // read cymevoList.youbi
                    cymevoListValues2 = cymevoList.getYoubi();
                }

                // read "("+cymevoList.youbi+")"
                jyoItemSubtitle = StringUtils.concat("(", cymevoListValues2) + ")";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // convertColorToDrawable wraps the resolved colour int in a ColorDrawable for the
            // background.
            ViewBindingAdapter.setBackground(this.contentView, Converters.convertColorToDrawable(contentViewColor));
            TextViewBindingAdapter.setTextSize(this.titleText, titleTextTextSizeFloat);
            TextViewBindingAdapter.setTextSize(this.subtitleText, subtitleTextTextSizeFloat);
        }
        // Example: after setCymevoList alone, dirtyFlags is 0x2, so the size and colour group
        // above is skipped and only these three text writes run.
        if ((dirtyFlags & 0x6L) != 0) {
            kotlinx.coroutines.internal.f_2.w0(this.titleText, cymevoListValues1);
            TextViewBindingAdapter.setText(this.subtitleText, jyoItemSubtitle);
            kotlinx.coroutines.internal.f_2.p0(this.subtitleText, cymevoListValues);
        }
    }
}
