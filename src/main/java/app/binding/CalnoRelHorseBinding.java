/*
 * Binds a guide screen with four guide images, handing eight looked-up views to its base class and
 * keeping the four images itself. Construction fills a bindings array by position, clears the tags
 * of the root and the images, and calls invalidateAll, which sets the dirty value 2 and requests a
 * rebind. executeBindings then takes and clears the dirty flags under the lock and, when that
 * value is present, loads each image's drawable through AppCompatResources. The view model
 * variable is accepted without binding anything, and no observable fields are watched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import kotlinx.coroutines.internal.f_2;
import jp.co.welrefen.netkeiba.ui.modules.guideracehorseinfo.CalnoRelHorseInfoViewModel;

public final class CalnoRelHorseBinding extends ViewBaseBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their index in the array that mapBindings fills; indices 5 to 17 are
     * assigned here.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final ImageView guideImageFour;
    @NonNull
    public final ImageView guideImageOne;
    @NonNull
    public final ImageView guideImageThree;
    @NonNull
    public final ImageView guideImageTwo;
    /**
     * The value 2 marks the guide images for rebinding, and any nonzero value makes
     * hasPendingBindings report true.
     */
    public long mDirtyFlags;

    public CalnoRelHorseBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 18 is the size of the bindings array, one slot for each index from 0 to 17.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, VIEWS_WITH_IDS));
    }

    // The views are looked up before the superclass receives them.
    private CalnoRelHorseBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each index is cast to a fixed view type and passed in the base class parameter order, so
        // an index must match both the layout and that order or the cast fails.
        super(bindingComponent, root, (ImageView) bindings[8], (ImageView) bindings[13], (LinearLayout) bindings[9],
                (LinearLayout) bindings[14], (RelativeLayout) bindings[11], (RelativeLayout) bindings[6],
                (TextView) bindings[15], (View) bindings[16]);
        // invalidateAll at the end of the constructor replaces this -1 with 2 before any pass
        // runs.
        this.mDirtyFlags = -1;
        ((LinearLayout)bindings[0]).setTag((Object)null);
        this.guideImageFour = ((ImageView)bindings[4]);
        this.guideImageFour.setTag((Object)null);
        this.guideImageOne = ((ImageView)bindings[1]);
        this.guideImageOne.setTag((Object)null);
        this.guideImageThree = ((ImageView)bindings[3]);
        this.guideImageThree.setTag((Object)null);
        this.guideImageTwo = ((ImageView)bindings[2]);
        this.guideImageTwo.setTag((Object)null);
        // Links this binding to the root view so it can be found from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // 2 is the only value ever placed in mDirtyFlags after construction, so the images load on
        // the first pass and after each invalidateAll.
        if ((dirtyFlags & 2L) != 0L) {
            f_2.h0(this.guideImageFour, AppCompatResources.getDrawable(this.guideImageFour.getContext(), DrawableIds.image_race_horse_guide_four));
            f_2.h0(this.guideImageOne, AppCompatResources.getDrawable(this.guideImageOne.getContext(), DrawableIds.image_race_horse_guide_one));
            f_2.h0(this.guideImageThree, AppCompatResources.getDrawable(this.guideImageThree.getContext(), DrawableIds.image_race_horse_guide_three));
            f_2.h0(this.guideImageTwo, AppCompatResources.getDrawable(this.guideImageTwo.getContext(), DrawableIds.image_race_horse_guide_two));
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 75 is the one id this binding handles; returning false for any other id tells the caller
        // the variable was not taken.
        if (75 == variableId) {
            // The view model is accepted but has no bound expressions.
            CalnoRelHorseInfoViewModel viewModel = (CalnoRelHorseInfoViewModel)variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.item_question, 5);
        VIEWS_WITH_IDS.put(ViewIds.rl_question, 6);
        VIEWS_WITH_IDS.put(ViewIds.img_question, 7);
        VIEWS_WITH_IDS.put(ViewIds.img_drop_down_up, 8);
        VIEWS_WITH_IDS.put(ViewIds.llContent, 9);
        VIEWS_WITH_IDS.put(ViewIds.item_about, 10);
        VIEWS_WITH_IDS.put(ViewIds.rl_about, 11);
        VIEWS_WITH_IDS.put(ViewIds.img_about, 12);
        VIEWS_WITH_IDS.put(ViewIds.img_drop_down_up_two, 13);
        VIEWS_WITH_IDS.put(ViewIds.llContent_two, 14);
        VIEWS_WITH_IDS.put(ViewIds.tv_premium_second_message, 15);
        VIEWS_WITH_IDS.put(ViewIds.view_space, 16);
        VIEWS_WITH_IDS.put(ViewIds.tv_text_sure, 17);
    }
}
