/*
 * Sets the tutorial's next-button label from the view model's current page, and watches that
 * ObservableField so a page change relabels the button. setViewModel, a field change and
 * invalidateAll set dirty bits 0x2, 0x1 and 0x4 and request a rebind. executeBindings takes and
 * clears the bits, re-registers the field in slot 0 and picks the string. The other views are only
 * handed to TutorialBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import app.resources2.StringIds;
import app.resources2.ViewIds;
import jp.co.welrefen.netkeiba.ui.tutorial.TutorialViewModel;

public final class TutorialBindingImpl extends TutorialBinding {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Slots 2 to 5 come from view ids; slot 0 (the root) and slot 1 (the next button) are
        // found by their binding tags.
        viewIdMap.put(ViewIds.guideLine, 2);
        viewIdMap.put(ViewIds.ivLayer1, 3);
        viewIdMap.put(ViewIds.viewPagerTutorial, 4);
        viewIdMap.put(ViewIds.indicatorTutorial, 5);
    }

    public TutorialBindingImpl(View rootView, DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, viewIdMap));
    }

    private TutorialBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order is 1 for the button, 0 for the root, 5 for the indicator, 3 for the image and
        // 4 for the pager.
        super(bindingComponent, rootView, (Button) bindings[1], (ConstraintLayout) bindings[0], (PageIndicatorView) bindings[5], (ImageView) bindings[3], (ViewPager2) bindings[4]);
        this.nextButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsChend;
        synchronized (this) {
            dirtyFlagsChend = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TutorialViewModel viewModel = this.viewModel;
        String nextButtonAndroidStringNextTutorialNextButtonGetResourcesGetStringViewModelCurrentPageViewModelPageCountAndroidStringStartNetkeiba = null;
        // Any of the three bits re-reads the page, since the label depends on nothing else.
        if ((dirtyFlagsChend & 0x7) != 0) {
            ObservableField<Integer> viewModelCurrentPage = null;
            if (viewModel != null) {
                viewModelCurrentPage = viewModel.getCurrentPage();
            }
            // Moves the slot-0 listener to the current view model's field, so after setViewModel,
            // changes on the old model's field no longer trigger a rebind.
            updateRegistration(0, viewModelCurrentPage);
            // A null view model, a null field or a null value all count as page 0.
            int viewModelPageUnboxViewModelCurrentPage = ViewDataBinding.safeUnbox(viewModelCurrentPage != null ? viewModelCurrentPage.get() : null);
            // Example: page 3 selects the start label, while pages 0, 1, 2 or any other value
            // select next_tutorial.
            boolean viewModelPage0x3f = viewModelPageUnboxViewModelCurrentPage == 0x3;
            if (viewModelPage0x3f) {
                dirtyFlagsChend |= 0x10L;
            } else {
                dirtyFlagsChend |= 0x8L;
            }
            // Reads the string through the button's resources, so it follows the current
            // configuration.
            nextButtonAndroidStringNextTutorialNextButtonGetResourcesGetStringViewModelCurrentPageViewModelPageCountAndroidStringStartNetkeiba = this.nextButton.getResources().getString(viewModelPage0x3f ? StringIds.start_netkeiba : StringIds.next_tutorial);
        }
        if ((dirtyFlagsChend & 0x7) != 0) {
            TextViewBindingAdapter.setText(this.nextButton, nextButtonAndroidStringNextTutorialNextButtonGetResourcesGetStringViewModelCurrentPageViewModelPageCountAndroidStringStartNetkeiba);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setViewModel((TutorialViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(TutorialViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot returns false, so no rebind
                // is requested.
                return onChangeViewModelCurrentPage((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCurrentPage(ObservableField<Integer> ViewModelCurrentPage, int fieldId) {
        // ObservableField.set notifies with field id 0, meaning the whole value changed. That sets
        // bit 0x1, and returning true makes the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
