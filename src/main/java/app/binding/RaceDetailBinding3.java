/*
 * Binding for a race detail menu sheet. It locates a header, a scroll view, a content layout and
 * 23 MenuView entries by id, then passes the root RelativeLayout and the menu views to
 * LorreLorMenuBottomSheetBinding. It binds no data, so its dirty flag only records that the
 * initial pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import jp.co.welrefen.netkeiba.ui.widget.MenuView;

 public final class RaceDetailBinding3 extends LorreLorMenuBottomSheetBinding{

    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // These ids fill indices 1 to 26, and index 0 is the root, so mapBindings needs 27 slots.
        sViewsWithIds.put(ViewIds.rl_header, 1);

        sViewsWithIds.put(ViewIds.nested_ScrollView, 2);

        sViewsWithIds.put(ViewIds.ll_content, 3);

        sViewsWithIds.put(ViewIds.mv_race_table, 4);

        sViewsWithIds.put(ViewIds.mv_expected, 5);

        sViewsWithIds.put(ViewIds.mv_buy_odds, 6);

        sViewsWithIds.put(ViewIds.mv_data_analytics, 7);

        sViewsWithIds.put(ViewIds.mv_result_refund, 8);

        sViewsWithIds.put(ViewIds.mv_stable_comment, 9);

        sViewsWithIds.put(ViewIds.mv_training_time, 10);

        sViewsWithIds.put(ViewIds.mv_ipat_cooperation, 11);

        sViewsWithIds.put(ViewIds.mv_bulletin_board, 12);

        sViewsWithIds.put(ViewIds.mv_horse_racing_newspaper, 13);

        sViewsWithIds.put(ViewIds.mv_time_index, 14);

        sViewsWithIds.put(ViewIds.mv_pedigree, 15);

        sViewsWithIds.put(ViewIds.mv_battle_table, 16);

        sViewsWithIds.put(ViewIds.mv_time_you_have, 17);

        sViewsWithIds.put(ViewIds.mv_race_video, 18);

        sViewsWithIds.put(ViewIds.mv_past_result, 19);

        sViewsWithIds.put(ViewIds.mv_tone_deviation_value, 20);

        sViewsWithIds.put(ViewIds.mv_bulletin_paddock, 21);

        sViewsWithIds.put(ViewIds.mv_special_feature, 22);

        sViewsWithIds.put(ViewIds.mv_other_one, 23);

        sViewsWithIds.put(ViewIds.mv_other_two, 24);

        sViewsWithIds.put(ViewIds.mv_reference_video, 25);

        sViewsWithIds.put(ViewIds.mv_horse_racing_specialty_paper, 26);

    }

    public RaceDetailBinding3(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 27 here must grow with sViewsWithIds, or a newly added index falls outside the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private RaceDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the root, the menu views are passed in the base constructor's parameter order,
        // which runs alphabetically by id name, not by index. A new entry needs an id in
        // sViewsWithIds, a larger slot count and an argument in the matching position here.
        super(bindingComponent, root, (RelativeLayout) bindings[0], (MenuView) bindings[16]/* mv_battle_table */, (MenuView) bindings[12]/* mv_bulletin_board */, (MenuView) bindings[21]/* mv_bulletin_paddock */, (MenuView) bindings[6]/* mv_buy_odds */, (MenuView) bindings[7]/* mv_data_analytics */, (MenuView) bindings[5]/* mv_expected */, (MenuView) bindings[13]/* mv_horse_racing_newspaper */, (MenuView) bindings[26]/* mv_horse_racing_specialty_paper */, (MenuView) bindings[11]/* mv_ipat_cooperation */, (MenuView) bindings[23]/* mv_other_one */, (MenuView) bindings[24]/* mv_other_two */, (MenuView) bindings[19]/* mv_past_result */, (MenuView) bindings[15]/* mv_pedigree */, (MenuView) bindings[4]/* mv_race_table */, (MenuView) bindings[18]/* mv_race_video */, (MenuView) bindings[25]/* mv_reference_video */, (MenuView) bindings[8]/* mv_result_refund */, (MenuView) bindings[22]/* mv_special_feature */, (MenuView) bindings[9]/* mv_stable_comment */, (MenuView) bindings[14]/* mv_time_index */, (MenuView) bindings[17]/* mv_time_you_have */, (MenuView) bindings[20]/* mv_tone_deviation_value */, (MenuView) bindings[10]/* mv_training_time */);

        // Views that are only type-checked; the binding keeps no reference to them.
        LinearLayout contentLayout = (LinearLayout) bindings[3];
        NestedScrollView scrollView = (NestedScrollView) bindings[2];
        RelativeLayout headerLayout = (RelativeLayout) bindings[1];

        this.container.setTag(null);
        setRootTag(root);
        // Queues the single pass, which only clears the dirty flag.
        invalidateAll();
    }

    @Override

    public final void invalidateAll() {

        synchronized(this) {

                // 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;

        }

        requestRebind();

    }

    @Override

    public final boolean hasPendingBindings() {

        synchronized(this) {

            if (mDirtyFlags != 0) {

                // True only until the first pass has run, or again after a later invalidateAll.
                return true;

            }

        }

        return false;

    }

    @Override

    public final boolean setVariable(int variableId, @Nullable Object variable)  {

        // Returns true for every id, so any variable is reported as accepted even though this
        // layout stores none.
        return true;

    }

 

    @Override

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Always false, because no observable is registered, so field changes never request a
        // rebind here.
        return false;

    }

 

    @Override

    public final void executeBindings() {

        synchronized(this) {

            // Clearing the flags is the whole pass, because no view here is updated from data.
            mDirtyFlags = 0;

        }

    }

    // dirty flag

    public  long mDirtyFlags = 0xffffffffffffffffL;

}
