/*
 * Drives the footer tab bar from three LiveData values of a MainViewModel. setViewModel, a
 * LiveData change reported through onFieldChange, or invalidateAll each set a dirty bit and
 * request a rebind. executeBindings then takes the bits under the lock, reads only the values
 * those bits affect, and registers each LiveData it reads so later changes return as local fields
 * 0 to 2. It writes icons, text colors and visibilities, while bits it adds mid-pass choose which
 * memo icon variant to load.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.enums.MemoTab;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import jp.co.welrefen.netkeiba.ui.main.MainViewModel;

/**
 * Footer tab bar with three tabs: race information, my valremex and race memo. Each tab has an
 * icon, a text and a secondary text. eventLiveData picks the selected tab, dialogLiveData switches
 * which text is visible, and checkUpdateLiveData picks the memo icon variant.
 */
public final class MainFooterBinding extends IncludeTabBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit values: 1 check-update data changed, 2 selected-tab data changed, 4 dialog data changed,
     * 8 view model replaced, 32 full invalidation. The masks 47, 43, 44 and 42 all include 8 and
     * 32, so either of those redoes every part of the pass.
     */
    public long mDirtyFlags;

    public MainFooterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 15 slots cover indices 0 to 14; indices 10 to 14 are located through the ids in
        // VIEWS_WITH_IDS.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, VIEWS_WITH_IDS));
    }

    // The views are looked up before the superclass receives them.
    private MainFooterBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The casts tie each index to a view type, so an index must match both the layout and the
        // base class parameter order.
        super(bindingComponent, root, (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[7],
                (ConstraintLayout) bindings[0], (LinearLayout) bindings[11], (LinearLayout) bindings[10],
                (LinearLayout) bindings[12], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[8], (View) bindings[13]);
        // invalidateAll at the end of the constructor replaces this -1 with 32 before any pass
        // runs.
        this.mDirtyFlags = -1;
        this.valremexIcon.setTag((Object) null);
        this.raceInformationIcon.setTag((Object) null);
        this.evteFenIcon.setTag((Object) null);
        this.footerLayout.setTag((Object) null);
        this.valremexText.setTag((Object) null);
        this.valremexSecondaryText.setTag((Object) null);
        this.raceInformationText.setTag((Object) null);
        this.raceInformationSecondaryText.setTag((Object) null);
        this.evteFenText.setTag((Object) null);
        this.evteFenSecondaryText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // ORing 8 keeps bits already pending; 8 is inside every mask in executeBindings, so a
            // new view model re-reads all three LiveData values.
            this.mDirtyFlags |= 8;
        }

        // 50 is the same id that setVariable routes here.
        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MainViewModel viewModel = this.viewModel;
        int selectedTab = 0;
        int memoTabVisibility = 0;
        int memoTabMessageVisibility = 0;
        if ((dirtyFlags & 47L) != 0L) {
            // Bit 1 belongs to this mask because the memo icon below needs the selected tab even
            // when only the check-update value changed.
            if ((dirtyFlags & 43L) != 0L) {
                // Without a view model, null is registered, which drops any earlier registration
                // in slot 1, and safeUnbox turns the missing value into 0.
                LiveData eventLiveData = viewModel != null ? viewModel.getEventLiveData() : null;
                // Slot 1 is the local field id that onFieldChange maps back to bit 2, so a new tab
                // value triggers another pass.
                updateLiveDataRegistration(1, eventLiveData);
                selectedTab = ViewDataBinding.safeUnbox(eventLiveData != null ? (Integer) eventLiveData.getValue() : null);
            }

            if ((dirtyFlags & 44L) != 0L) {
                LiveData dialogLiveData = viewModel != null ? viewModel.getDialogLiveData() : null;
                updateLiveDataRegistration(2, dialogLiveData);
                // A null value or a missing view model counts as false, so the first text of each
                // tab stays visible.
                boolean SHOW_MEMO_TAB_MESS = ViewDataBinding.safeUnbox(dialogLiveData != null ? (Boolean) dialogLiveData.getValue() : null);
                dirtyFlags |= SHOW_MEMO_TAB_MESS ? 0x200L | 0x800000L : 0x100L | 0x400000L;

                // The first text of each tab is hidden while the second one is shown, and the other way round.
                memoTabVisibility = SHOW_MEMO_TAB_MESS ? View.GONE : View.VISIBLE;
                memoTabMessageVisibility = SHOW_MEMO_TAB_MESS ? View.VISIBLE : View.GONE;
            }
        }

        boolean IS_MEMO_TAB = false;
        int colorMemoTabTextColor = 0;
        int colorMemoTabSecondaryTextColor = 0;
        if ((dirtyFlags & 43L) != 0L) {
            // Example: when selectedTab equals the race memo index, IS_MEMO_TAB is true and 0x8000
            // is added, so only the active memo drawable is loaded below.
            IS_MEMO_TAB = selectedTab == MemoTab.RACE_MEMO.getIndex();
            // 0x8000 selects the active memo icon, 0x4000 the inactive one.
            dirtyFlags |= IS_MEMO_TAB ? 0x8000L : 0x4000L;

            // Text colors do not depend on the check-update value, so this inner mask leaves out
            // bit 1 and skips recomputing colors when only that value changed.
            if ((dirtyFlags & 42L) != 0L) {
                dirtyFlags |= IS_MEMO_TAB ? 0x200000L | 0x80000000L : 0x100000L | 0x40000000L;
                // A selected tab gets colorCerulean and any other tab colorEmpress; the same rule
                // applies to each tab below.
                colorMemoTabSecondaryTextColor = IS_MEMO_TAB ? ViewDataBinding.getColorFromResource(evteFenSecondaryText, ColorIds.colorCerulean)
                        : ViewDataBinding.getColorFromResource(evteFenSecondaryText, ColorIds.colorEmpress);
                colorMemoTabTextColor = ViewDataBinding.getColorFromResource(evteFenText,
                        IS_MEMO_TAB ? ColorIds.colorCerulean : ColorIds.colorEmpress);
            }
        }

        Drawable valremexTabDrawable = null;
        Drawable raceInfoTabDrawable = null;
        int colorValremexTabTextColor = 0;
        int colorValremexTabSecondaryTextColor = 0;
        int colorRaceInfoTabTextColor = 0;
        int colorRaceInfoTabSecondaryTextColor = 0;
        if ((dirtyFlags & 42L) != 0L) {
            // Both checks compare the same selectedTab value; when it matches neither index, both
            // tabs get their plain icons and colorEmpress.
            boolean IS_RACE_INFORMATION_TAB = selectedTab == MemoTab.RACE_INFORMATION.getIndex();
            boolean IS_MY_VALREMEX_TAB = selectedTab == MemoTab.MY_VALREMEX.getIndex();
            dirtyFlags |= IS_RACE_INFORMATION_TAB ? 0x800L | 0x20000L | 0x8000000L : 0x400L | 0x10000L | 0x4000000L;
            dirtyFlags |= IS_MY_VALREMEX_TAB ? 0x2000L | 0x80000L | 0x20000000L : 0x1000L | 0x40000L | 0x10000000L;

            raceInfoTabDrawable = AppCompatResources.getDrawable(raceInformationIcon.getContext(),
                    IS_RACE_INFORMATION_TAB ? DrawableIds.ic_race_footer_information_active : DrawableIds.ic_race_footer_information);
            colorRaceInfoTabSecondaryTextColor = ViewDataBinding.getColorFromResource(raceInformationSecondaryText,
                    IS_RACE_INFORMATION_TAB ? ColorIds.colorCerulean : ColorIds.colorEmpress);
            colorRaceInfoTabTextColor = ViewDataBinding.getColorFromResource(raceInformationText,
                    IS_RACE_INFORMATION_TAB ? ColorIds.colorCerulean : ColorIds.colorEmpress);
            colorValremexTabTextColor = ViewDataBinding.getColorFromResource(valremexText,
                    IS_MY_VALREMEX_TAB ? ColorIds.colorCerulean : ColorIds.colorEmpress);
            colorValremexTabSecondaryTextColor = IS_MY_VALREMEX_TAB ? ViewDataBinding.getColorFromResource(valremexSecondaryText, ColorIds.colorCerulean)
                    : ViewDataBinding.getColorFromResource(valremexSecondaryText, ColorIds.colorEmpress);
            valremexTabDrawable = AppCompatResources.getDrawable(valremexIcon.getContext(),
                    IS_MY_VALREMEX_TAB ? DrawableIds.ic_race_footer_valremex_active : DrawableIds.ic_race_footer_valremex);
        }

        Drawable memoTabDrawable = null;
        Drawable memoTabActiveDrawable = null;
        // 0x4000 and 0x8000 are only set above under mask 43, so the check-update data is read and
        // registered in slot 0 only on those passes.
        if ((dirtyFlags & 0xc000L) != 0L) {
            LiveData checkUpdateLiveData = viewModel != null ? viewModel.getCheckUpdateLiveData() : null;
            updateLiveDataRegistration(0, checkUpdateLiveData);
            boolean CHECK_UPDATE = ViewDataBinding.safeUnbox(checkUpdateLiveData != null ? (Boolean) checkUpdateLiveData.getValue() : null);
            if ((dirtyFlags & 0x4000L) != 0L) {
                dirtyFlags |= CHECK_UPDATE ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x8000L) != 0L) {
                dirtyFlags |= CHECK_UPDATE ? 0x2000000L : 0x1000000L;
            }

            // Only the variant for the tab state marked above is fetched. Example: memo tab not
            // selected and CHECK_UPDATE true loads ic_race_footer_memo_check.
            if ((dirtyFlags & 0x4000L) != 0L) {
                memoTabDrawable = AppCompatResources.getDrawable(evteFenIcon.getContext(),
                        CHECK_UPDATE ? DrawableIds.ic_race_footer_memo_check : DrawableIds.ic_race_footer_memo);
            }
            if ((dirtyFlags & 0x8000L) != 0L) {
                memoTabActiveDrawable = AppCompatResources.getDrawable(evteFenIcon.getContext(),
                        CHECK_UPDATE ? DrawableIds.ic_race_footer_memo_check_active : DrawableIds.ic_race_footer_memo_active);
            }
        }

        // Mask 43 is the same test that added 0x4000 or 0x8000, so the drawable picked here is the
        // one just loaded.
        boolean memoIconChanged = (dirtyFlags & 43L) != 0L;
        Drawable MEMO_TAB_ICON = memoIconChanged ? (IS_MEMO_TAB ? memoTabActiveDrawable : memoTabDrawable) : null;

        // Icons for the other two tabs and all six text colors are written only on tab, view model
        // or full changes, never on a check-update change alone.
        if ((dirtyFlags & 42L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(valremexIcon, valremexTabDrawable);
            ImageViewBindingAdapter.setImageDrawable(raceInformationIcon, raceInfoTabDrawable);

            valremexText.setTextColor(colorValremexTabTextColor);
            valremexSecondaryText.setTextColor(colorValremexTabSecondaryTextColor);
            raceInformationText.setTextColor(colorRaceInfoTabTextColor);
            raceInformationSecondaryText.setTextColor(colorRaceInfoTabSecondaryTextColor);
            evteFenText.setTextColor(colorMemoTabTextColor);
            evteFenSecondaryText.setTextColor(colorMemoTabSecondaryTextColor);
        }

        if (memoIconChanged) {
            ImageViewBindingAdapter.setImageDrawable(evteFenIcon, MEMO_TAB_ICON);
        }

        // All three tabs share the same pair of visibilities, written only when the dialog value,
        // the view model or a full invalidation is dirty.
        if ((dirtyFlags & 44L) != 0L) {
            valremexText.setVisibility(memoTabVisibility);
            valremexSecondaryText.setVisibility(memoTabMessageVisibility);
            raceInformationText.setVisibility(memoTabVisibility);
            raceInformationSecondaryText.setVisibility(memoTabMessageVisibility);
            evteFenText.setVisibility(memoTabVisibility);
            evteFenSecondaryText.setVisibility(memoTabMessageVisibility);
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
            // Assigning 32 replaces the other bits, since 32 alone already passes every mask.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        // Returning true makes the base binding request a rebind; any id other than 0 to 2 is
        // declined.
        boolean result = false;
        // Case numbers are the slots used with updateLiveDataRegistration: 0 check update, 1
        // selected tab, 2 dialog.
        switch(localFieldId) {
            case 0:
                result = onViewModelCheckUpdateLiveDataX((MutableLiveData) observable, fieldId);
                break;
            case 1:
                result = onViewModelSelectedTabX((MutableLiveData) observable, fieldId);
                break;
            case 2:
                result = onViewModelDialogLiveDataX((MutableLiveData) observable, fieldId);
                break;
            default:
        }
        return result;
    }

    private boolean onViewModelCheckUpdateLiveDataX(MutableLiveData<Boolean> localFieldId, int fieldId) {
        boolean result = false;
        // Only field id 0 marks the data dirty; bit 1 makes the next pass re-read the tab and
        // reload the memo icon.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1;
                }
                result = true;
                break;
            default:
        }
        return result;
    }

    private boolean onViewModelSelectedTabX(MutableLiveData<Integer> localFieldId, int fieldId) {
        boolean result = false;
        // Bit 2 reruns tab selection, icons and colors, but not visibility.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                result = true;
                break;
            default:
        }
        return result;
    }

    private boolean onViewModelDialogLiveDataX(MutableLiveData<Boolean> localFieldId, int fieldId) {
        boolean result = false;
        // Bit 4 reruns only the visibility of the texts.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }
                result = true;
                break;
            default:
        }
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 50 and 69 returns false, so the caller knows it was not handled.
        if (50 == variableId) {
            this.setViewModel((MainViewModel)variable);
        } else if (69 == variableId) {
            // The tab is accepted but has no bound expressions.
            MemoTab tab = (MemoTab)variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // These ids fill indices 10 to 14; the constructor casts 10 to 12 to LinearLayout and 13
        // to View.
        VIEWS_WITH_IDS.put(ViewIds.tabRaceInformation, 10);
        VIEWS_WITH_IDS.put(ViewIds.tabMyValremex, 11);
        VIEWS_WITH_IDS.put(ViewIds.tabEvteFen, 12);
        VIEWS_WITH_IDS.put(ViewIds.viewLine, 13);
        VIEWS_WITH_IDS.put(ViewIds.flowBottomRaceFooter, 14);
    }
}
