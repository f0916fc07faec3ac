/*
 * Binds a screen's title, arrow buttons and outer layout from two values, loading and
 * cymevoResult. Each setter stores its value, sets its dirty bit under the lock, notifies
 * listeners and requests a rebind. executeBindings later takes and clears the bits in one step and
 * updates only the views whose inputs changed. Several setter calls before a pass merge into one
 * pass because the bits accumulate with OR.
 */
package app.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.DrawableIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import jp.co.welrefen.base.entity.CymevoResult;
import jp.co.welrefen.base.ui.ViewPagerFixed;
import jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexViewModel;

/**
 * The title text depends on loading; the arrow backgrounds and layout visibility depend on
 * cymevoResult. Dirty bits: 0x1 means loading changed, 0x2 cymevoResult, 0x8 a full invalidation;
 * the view model sets no bit.
 */
public final class ObdeMexBindingImpl extends ObdeMexBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Indices 0 to 3 are not listed here; the constructor reads them as the layout, the title
        // and the two arrow buttons. These ids fill indices 4 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_pdf_racing, 4);
        sViewsWithIds.put(ViewIds.textMyRace, 5);
        sViewsWithIds.put(ViewIds.tv_last_week, 6);
        sViewsWithIds.put(ViewIds.rcv_list_race, 7);
        sViewsWithIds.put(ViewIds.rcv_tab_race, 8);
        sViewsWithIds.put(ViewIds.vp_race, 9);
    }

    public final LinearLayout obdeMexLayout;

    public final TextView titleView;


    public ObdeMexBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 10 sizes the bindings array for the root layout, the title, the two buttons and the six
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ObdeMexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order. For example,
        // index 2 is passed as prevButton and index 3 as nextButton.
        super(bindingComponent, root, (ImageButton) bindings[2], (ImageButton) bindings[3], (RecyclerView) bindings[7]/* rcv_list_race */, (RecyclerView) bindings[8]/* rcv_tab_race */, (TextView) bindings[5]/* textMyRace */, (TextView) bindings[6]/* tv_last_week */, (TextView) bindings[4]/* tv_pdf_racing */, (ViewPagerFixed) bindings[9]/* vp_race */);

        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        // Kept because its visibility follows cymevoResult.
        this.obdeMexLayout = (LinearLayout) bindings[0];
        this.obdeMexLayout.setTag(null);
        // Kept because executeBindings writes the title text into it.
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);

        setRootTag(root);

        // invalidateAll sets 0x8, which lies in both the 0x9 and 0xa masks, so the first pass sets
        // the title, both backgrounds and the layout visibility.
        invalidateAll();
    }

    @Override

    public final void invalidateAll() {

        synchronized(this) {

            mDirtyFlags = 0x8L;

        }

        requestRebind();

    }

    @Override

    public final boolean hasPendingBindings() {

        synchronized(this) {

            // Any bit still set means a pass is still owed.
            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override

    public final boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;

        switch (variableId) {

            // Ids 27 and 45 must match the notifyPropertyChanged calls in setLoading and
            // setCymevoResult.
            case 27 :

                // Each cast throws ClassCastException if a value of another type is passed under
                // its id.
                setLoading((Boolean) variable);

                break;

            case 45 :

                setCymevoResult((CymevoResult) variable);

                break;

            case 75 : {

                // The view model is accepted but not bound to any view.
                ObdeMexViewModel viewModel = (ObdeMexViewModel) variable;

                break;

            }

            default:

                // Unknown ids return false, which reports the variable as not part of this layout.
                variableSet = false;

        }

        return variableSet;

    }

 

    @Override

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Always false, because nothing here calls updateRegistration, so this callback has no
        // slot to report.
        return false;

    }



    @Override

    public final void setLoading(@Nullable Boolean variable) {

        this.loading = variable;

        synchronized(this) {

            // Bit 0x1 lies only in the 0x9 mask, so a loading change updates the title alone.
            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(27);

        super.requestRebind();

    }

    @Override

    public final void setCymevoResult(@Nullable CymevoResult variable) {

        this.cymevoResult = variable;

        synchronized(this) {

            // Bit 0x2 lies only in the 0xa mask, so a new result updates the arrow backgrounds and
            // layout visibility but not the title.
            mDirtyFlags |= 0x2L;

        }

        notifyPropertyChanged(45);

        super.requestRebind();

    }

 

    @Override

    public final void executeBindings() {

        long dirtyFlags = 0;

        // Reading and clearing the bits inside the lock the setters use means a bit set during
        // this pass is kept for the next pass rather than wiped.
        synchronized(this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        // The fields are read once, after the snapshot. A setter that runs later sets its bit
        // again, so its value is picked up on the next pass.
        Boolean loading = this.loading;

        CymevoResult cymevoResult = this.cymevoResult;

        boolean androidTextUtilsIsEmptyCymevoResultPreviousGroupId = false;

        boolean cymevoResultIsNotNull = false;

        // The default 0 equals View.VISIBLE, but the value is only applied inside the 0xa branch,
        // after it has been recomputed.
        int cymevoResultVISIBLEViewGONE = 0;

        // Stays null on passes without 0x9 bits, and on those passes the title is not written.
        java.lang.String androidResourcesGetStringLoadingR1RstringString = null;

        boolean androidTextUtilsIsEmptyCymevoResultNextGroupId = false;

        java.lang.String cymevoResultNextGroupId = null;

        boolean androidDatabindingSafeUnboxLoading = false;

        java.lang.String cymevoResultPreviousGroupId = null;

        Drawable nextButtonBackground = null;

        Drawable prevButtonBackground = null;

 

        // 0x9 is a loading change (0x1) or a full invalidation (0x8). A cymevoResult change alone
        // leaves the title untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            // read androidDatabindingSafeUnbox(loading)

            androidDatabindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);  

                if ((dirtyFlags & 0x9L) != 0) {

                    if (androidDatabindingSafeUnboxLoading) {

                            dirtyFlags |= 0x80L;

                    }

                    else {

                            dirtyFlags |= 0x40L;

                    }

                }

                // Example: loading true selects fragment_race_week_title_race_list. Loading false
                // or null unboxes to false and selects fragment_race_week_title.
                if (androidDatabindingSafeUnboxLoading) {

                    // read androidResources.getString(R.string.fragment_race_week_title_race_list)

                    Resources resources = this.titleView.getResources();
                    androidResourcesGetStringLoadingR1RstringString = resources.getString((StringIds.fragment_race_week_title_race_list));

                }

                else {

                    // read androidResources.getString(R.string.fragment_race_week_title)

                    Resources resources1 = this.titleView.getResources();
                    androidResourcesGetStringLoadingR1RstringString = resources1.getString((StringIds.fragment_race_week_title));

                }

        }

 

        // 0xa is a cymevoResult change (0x2) or a full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                // Both ids are fetched only when a result is present; TextUtils.isEmpty then
                // counts a null id as empty.
                if (cymevoResult != null) {

                    // read cymevoResult.nextGroupId

                    cymevoResultNextGroupId = cymevoResult.getNextGroupId();

                    // read cymevoResult.previousGroupId

                    cymevoResultPreviousGroupId = cymevoResult.getPreviousGroupId();

                }

            // A null cymevoResult hides the whole layout with GONE, and both group ids stay null.
            cymevoResultIsNotNull = cymevoResult != null;
            if((dirtyFlags & 0xaL) != 0) {
                if(cymevoResultIsNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read androidTextUtils.isEmpty(cymevoResultNextGroupId)

            androidTextUtilsIsEmptyCymevoResultNextGroupId = TextUtils.isEmpty(cymevoResultNextGroupId);  
            // read androidTextUtils.isEmpty(cymevoResult.previousGroupId)
            androidTextUtilsIsEmptyCymevoResultPreviousGroupId = TextUtils.isEmpty(cymevoResultPreviousGroupId);

            // read cymevoResult != null ? View.VISIBLE:View.GONE

            cymevoResultVISIBLEViewGONE = cymevoResultIsNotNull ? View.VISIBLE : View.GONE;  

                if ((dirtyFlags & 0xaL) != 0) {

                    if (androidTextUtilsIsEmptyCymevoResultNextGroupId) {

                            dirtyFlags |= 0x200L;

                    }

                    else {

                            dirtyFlags |= 0x100L;

                    }

                }

                if ((dirtyFlags & 0xaL) != 0) {

                    if (androidTextUtilsIsEmptyCymevoResultPreviousGroupId) {

                            dirtyFlags |= 0x800L;

                    }

                    else {

                            dirtyFlags |= 0x400L;

                    }

                }

            // read androidTextUtils.isEmpty(cymevoResultNextGroupId) ? @drawable/ic_off_chevron_left:@drawable/ic_on_chevron_left
            nextButtonBackground = AppCompatResources.getDrawable(this.nextButton.getContext(), androidTextUtilsIsEmptyCymevoResultNextGroupId ? DrawableIds.ic_off_chevron_left : DrawableIds.ic_on_chevron_left);
            // read androidTextUtils.isEmpty(cymevoResult.previousGroupId) ? @drawable/ic_off_chevron_right:@drawable/ic_on_chevron_right
            prevButtonBackground = AppCompatResources.getDrawable(this.prevButton.getContext(), androidTextUtilsIsEmptyCymevoResultPreviousGroupId ? DrawableIds.ic_off_chevron_right : DrawableIds.ic_on_chevron_right);

        }

        // Example: a result with a null nextGroupId and a non-empty previousGroupId gives
        // nextButton ic_off_chevron_left and prevButton ic_on_chevron_right. A null result gives
        // both buttons their off drawables and hides the layout.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapter.setBackground(this.prevButton, prevButtonBackground);

            ViewBindingAdapter.setBackground(this.nextButton, nextButtonBackground);

            this.obdeMexLayout.setVisibility(cymevoResultVISIBLEViewGONE);

        }

        if ((dirtyFlags & 0x9L) != 0) {

            // Runs only for 0x9 bits, so a cymevoResult change keeps the current title.
            TextViewBindingAdapter.setText(this.titleView, androidResourcesGetStringLoadingR1RstringString);

        }

    }

    // dirty flag

    public  long mDirtyFlags = 0xffffffffffffffffL;

}
