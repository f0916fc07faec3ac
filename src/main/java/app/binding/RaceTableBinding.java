/*
 * Binds the race table screen. An auto-update flag and a race time set the refresh button's text
 * and the race mark's visibility, and the horse table view model's observable selected flag shows
 * or hides two layouts. Each setter sets one dirty bit and requests a rebind, and a change to the
 * observed selected field sets bit 0x1 through onFieldChange. executeBindings snapshots and clears
 * the bits, derives scratch bits in its local copy, and updates only the views whose inputs
 * changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.StringIds;
import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.CustomWebView;
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel;
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableViewModel;

public final class RaceTableBinding extends RaceTableBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 22 come from these IDs; slots 0 to 4 are views with no mapped ID, whose
        // layout tags the constructor clears. The constructor's casts depend on these slot
        // numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.syncUserOddsKeyWebView, 5);
        sViewsWithIds.put(ViewIds.tv_normal, 6);
        sViewsWithIds.put(ViewIds.tv_newspaper, 7);
        sViewsWithIds.put(ViewIds.tv_time_index, 8);
        sViewsWithIds.put(ViewIds.rc_race_horse_table, 9);
        sViewsWithIds.put(ViewIds.rl_link_my_odds, 10);
        sViewsWithIds.put(ViewIds.tv_one, 11);
        sViewsWithIds.put(ViewIds.layoutShareYosoMark, 12);
        sViewsWithIds.put(ViewIds.cl_register_premium, 13);
        sViewsWithIds.put(ViewIds.tv_register_premium_title, 14);
        sViewsWithIds.put(ViewIds.tv_see_more, 15);
        sViewsWithIds.put(ViewIds.tv_premium_user_login, 16);
        sViewsWithIds.put(ViewIds.tvPremiumFirstMessage, 17);
        sViewsWithIds.put(ViewIds.cb_auto_update_odd, 18);
        sViewsWithIds.put(ViewIds.layoutMemo, 19);
        sViewsWithIds.put(ViewIds.tvMemo, 20);
        sViewsWithIds.put(ViewIds.ivShowMore, 21);
        sViewsWithIds.put(ViewIds.btnShowMore, 22);
    }

    /**
     * Bits: 0x1 selected field changed, 0x4 autoUpdate, 0x8 raceTime, 0x10 horseTableViewModel,
     * 0x20 full rebind. Masks combine them: 0x24 is autoUpdate or full, 0x2c adds raceTime, and
     * 0x31 is selected, view model or full.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ImageView ivRaceMark;

    public RaceTableBinding(View root, DataBindingComponent bindingComponent) {
        // Twenty-three slots: the root, four tagged views and the eighteen mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private RaceTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[22], (CheckBox) bindings[18], (ConstraintLayout) bindings[13],
                (ImageView) bindings[21], (FrameLayout) bindings[19], (LinearLayout) bindings[12],
                (LinearLayout) bindings[4], (LinearLayout) bindings[1], (LinearLayout) bindings[0],
                (RecyclerView) bindings[9], (RelativeLayout) bindings[10], (CustomWebView) bindings[5],
                (TextView) bindings[20], (TextView) bindings[7], (TextView) bindings[17], (TextView) bindings[16],
                (TextView) bindings[15], (TextView) bindings[8], (TextView) bindings[3]);
        // The remaining views are only type-checked; no field keeps them.
        this.sortAButton = (TextView) bindings[6];
        this.sortBButton = (TextView) bindings[11];
        TextView tvRegisterPremiumTitle = (TextView) bindings[14];
        this.goneUnlessSelectedLayout.setTag(null);
        this.invisibleUnlessSelectedLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.ivRaceMark = (ImageView) bindings[2];
        this.ivRaceMark.setTag(null);
        this.refreshButton.setTag(null);
        setRootTag(root);
        // The first pass runs with only 0x20 set, which satisfies every mask, so every bound view
        // is set once.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 31, 73 and 75 route to setters that each set one dirty bit; any other id returns
        // false.
        if (63 == variableId) {
            // Only the type is checked; nothing is bound from the view model.
            RaceTableViewModel viewModel = (RaceTableViewModel) variable;
        }
        else if (31 == variableId) {
            setAutoUpdate((Boolean) variable);
        }
        else if (73 == variableId) {
            setRaceTime((String) variable);
        }
        else if (75 == variableId) {
            setHorseTableViewModel((GalnoVelTableViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAutoUpdate(Boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        synchronized(this) {
            // This bit lies in masks 0x24 and 0x2c, so the change refreshes both the race mark and
            // the button text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setRaceTime(String raceTime) {
        this.raceTime = raceTime;
        synchronized(this) {
            // Race time only affects the button text, through mask 0x2c.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public final void setHorseTableViewModel(GalnoVelTableViewModel horseTableViewModel) {
        this.horseTableViewModel = horseTableViewModel;
        synchronized(this) {
            // Bit 0x10 lies in mask 0x31, so the next pass re-reads selected and re-registers the
            // observer on it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selected observable registered in executeBindings; no other field
        // is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeHorseTableViewModelSelected((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHorseTableViewModelSelected(ObservableField horseTableViewModelSelected, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what an ObservableField reports when its whole value changes, as set
            // does; other ids are ignored and return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are read after the snapshot, so a setter racing with this pass may show its
        // value now and still trigger one more pass.
        Boolean autoUpdate = this.autoUpdate;
        String raceTime = this.raceTime;
        GalnoVelTableViewModel horseTableViewModel = this.horseTableViewModel;
        boolean autoUpdateValue;
        int ivRaceMarkVisibility;
        if ((dirtyFlags & 0x2cL) != 0) {
            // A null autoUpdate unboxes to false, giving the free-update text and, when 0x24 is
            // dirty, a hidden race mark.
            autoUpdateValue = ViewDataBinding.safeUnbox(autoUpdate);
            if ((dirtyFlags & 0x24L) != 0) {
                if (autoUpdateValue) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (autoUpdateValue) {
                    // Bit 0x1000 selects the free-update text computed below; 0x2000 marks the
                    // fixed update text.
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // If only raceTime changed, this still computes VISIBLE, but the value is applied only
            // under mask 0x24, so the race mark keeps its state.
            ivRaceMarkVisibility = (dirtyFlags & 0x24L) != 0 && !autoUpdateValue ? View.GONE : View.VISIBLE;
        }
        else {
            autoUpdateValue = false;
            ivRaceMarkVisibility = View.VISIBLE;
        }

        int goneUnlessSelectedVisibility;
        int invisibleUnlessSelectedVisibility;
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField horseTableViewModelSelected;
            if (horseTableViewModel != null) {
                horseTableViewModelSelected = horseTableViewModel.getSelected();
            }
            else {
                horseTableViewModelSelected = null;
            }
            // Re-points observed local field 0 at the current selected observable so later changes
            // to it reach onFieldChange; with no view model, null is passed.
            updateRegistration(0, horseTableViewModelSelected);

            // A missing view model or a null value unboxes to false, so one layout becomes GONE
            // and the other INVISIBLE.
            boolean selected = ViewDataBinding.safeUnbox(
                    horseTableViewModelSelected != null ? (Boolean) horseTableViewModelSelected.get() : null);
            if (selected) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x400L;
            }

            // Example: selected true shows both layouts; false keeps one layout's space as
            // INVISIBLE and removes the other as GONE.
            invisibleUnlessSelectedVisibility = selected ? View.VISIBLE : View.INVISIBLE;
            goneUnlessSelectedVisibility = selected ? View.VISIBLE : View.GONE;
        }
        else {
            goneUnlessSelectedVisibility = View.VISIBLE;
            invisibleUnlessSelectedVisibility = View.VISIBLE;
        }

        String oddsUpdateFreeText = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            // Example: with autoUpdate false, the text_odds_update_free string is formatted with
            // raceTime as its argument and becomes the button text.
            oddsUpdateFreeText = String.format(
                    refreshButton.getResources().getString(StringIds.text_odds_update_free), raceTime);
        }
        String tvUpdateOddsText = null;
        if ((dirtyFlags & 0x2cL) != 0) {
            if (autoUpdateValue) {
                tvUpdateOddsText = refreshButton.getResources().getString(StringIds.text_odds_update);
            }
            else {
                tvUpdateOddsText = oddsUpdateFreeText;
            }
        }
        // Each group of views is written only when a bit from its mask is set, so views whose
        // inputs did not change are not set again.
        if ((dirtyFlags & 0x31L) != 0) {
            this.goneUnlessSelectedLayout.setVisibility(goneUnlessSelectedVisibility);
            this.invisibleUnlessSelectedLayout.setVisibility(invisibleUnlessSelectedVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.ivRaceMark.setVisibility(ivRaceMarkVisibility);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.refreshButton, tvUpdateOddsText);
        }
    }
}
