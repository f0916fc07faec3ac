/*
 * Shows a post as one line of text. setVariable with id 57 stores the Post, sets dirty bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. On either bit, executeBindings builds the line
 * from the post's id and title and writes it into the TextView. The card root is at slot 0, the
 * text at slot 1 and the image at slot 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources2.ViewIds;
import util.StringUtils;
import jp.co.welrefen.base.entity.Post;

public final class PostBinding extends AbstractPostBinding  {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is matched by id; the card root and the text are found by binding tags,
        // which the constructor clears.
        sViewsWithIds.put(ViewIds.post_image, 2);
    }

    public PostBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ImageView imageView = (ImageView) bindings[2];
        CardView cardView = (CardView) bindings[0];
        cardView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false; a value for id 57 that is not a Post fails the cast.
        if (57 == variableId) {
            this.post = (Post) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(57);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Cast back from the base class's Object field before its getters are read.
        Post post2 = (Post) this.post;
        long postId = 0;
        String postTitle = null;
        // Example: id 12 with title "Derby" passes "12 - " and "Derby" to StringUtils.concat. A
        // null post leaves postId at 0 and the title null, which passes "0 - " and null.
        if ((dirtyFlags & 3) != 0) {
            if (post2 != null) {
                postTitle = post2.getTitle();
                postId = post2.getId();
            }
            postTitle = StringUtils.concat(postId + " - ", postTitle);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, postTitle);
        }
    }
}
