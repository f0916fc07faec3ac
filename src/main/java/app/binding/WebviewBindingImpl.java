/*
 * Shows or hides one view according to the WebviewModel's isLoading ObservableField.
 * setWebviewModel stores the model, sets bit 0x2 and requests a rebind; executeBindings reads the
 * field, registers it as local field 0 through updateRegistration, and sets the view to GONE when
 * it holds true, otherwise VISIBLE. Once registered, a change to that field reaches onFieldChange,
 * which sets bit 0x1 so the next pass re-reads it. Bit 0x4 comes from invalidateAll, called by the
 * constructor, so the first pass runs before any model is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewModel;

public final class WebviewBindingImpl extends WebviewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the web view has an ID, at slot 2; slot 0, the SwipeRefreshLayout root, and slot 1
        // are filled from binding tags.
        sViewsWithIds.put(ViewIds.tab_webview, 2);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public final View mboundView0;

    public WebviewBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (SwipeRefreshLayout) bindings[0]
            , bindingComponent
            , (NetkeibaWebView) bindings[2]
            );
        View bindingVar0 = (View) bindings[1];
        this.mboundView0 = bindingVar0;
        this.mboundView0.setTag(null);
        // The root is the SwipeRefreshLayout, so its binding tag is cleared as well as the inner
        // view's before setRootTag stores this binding.
        this.swipeRefresh.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other ID returns false; a value of another type throws ClassCastException at the
        // cast.
        if (75 == variableId) {
            setWebviewModel((WebviewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setWebviewModel(WebviewModel WebviewModel) {
        this.webviewModel = WebviewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, so other IDs are ignored.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField WebviewModelIsLoading = (ObservableField) object;
        // fieldId 0 means the whole observable changed, which is how an ObservableField reports
        // set(); only then is bit 0x1 raised and true returned so the library schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebviewModel webviewModel = this.webviewModel;
        // Mask 0x7 covers the field bit, the model bit and the invalidate bit; e.g. after
        // setWebviewModel the flags are 0x2, so 0x2 & 0x7 is nonzero and the view is updated.
        long dirtyLoading = dirtyFlags & 0x7L;
        int loadingVisibility = View.VISIBLE;

        if (dirtyLoading != 0) {
            ObservableField webviewModelIsLoading;
            if (webviewModel != null) {
                webviewModelIsLoading = webviewModel.isLoading();
            } else {
                webviewModelIsLoading = null;
            }
            // Registering again on every pass moves the listener to the current model's field, and
            // a null argument drops the old listener, so a replaced model's field no longer marks
            // this binding dirty.
            updateRegistration(0, webviewModelIsLoading);

            // safeUnbox turns null into false; e.g. with no model or an unset field the view stays
            // VISIBLE.
            boolean webviewModelIsLoadingBooleanGetValue = ViewDataBinding.safeUnbox(
                    webviewModelIsLoading != null ? (Boolean) webviewModelIsLoading.get() : null);
            if (dirtyLoading != 0) {
                dirtyFlags |= webviewModelIsLoadingBooleanGetValue ? 0x10L : 0x8L;
            }
            // the view is hidden while loading
            if (webviewModelIsLoadingBooleanGetValue) {
                loadingVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setVisibility(loadingVisibility);
        }
    }
}
