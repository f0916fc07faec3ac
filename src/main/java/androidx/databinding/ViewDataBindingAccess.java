/*
 * A static forwarding facade with a private constructor. Each method passes its arguments straight
 * through and returns ViewDataBinding's result unchanged. Includes exists only so that the
 * included-layout table has a public type that mapBindings here can take.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Public access to ViewDataBinding's protected static helpers for the app's Kotlin bindings.
 * Kotlin does not let a subclass reach a protected static member from a constructor delegation
 * call or from its companion object, where the generated bindings resolve their views and declare
 * their included layouts. Each method only forwards to ViewDataBinding.
 */
public final class ViewDataBindingAccess {

    /** ViewDataBinding.IncludedLayouts under a name that a companion object may use. */
    public static final class Includes extends ViewDataBinding.IncludedLayouts {
        /**
         * bindingCount goes to IncludedLayouts, which sizes its per-binding tables from it, so it
         * must cover every binding index the layout uses.
         */
        public Includes(int bindingCount) {
            super(bindingCount);
        }
    }

    private ViewDataBindingAccess() {
    }

    /**
     * Returns one slot per binding index (numBindings slots), filled with the views found under
     * root. Slots for indexes with no matching view stay null.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, Includes includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    public static int getColorFromResource(View view, int resourceId) {
        return ViewDataBinding.getColorFromResource(view, resourceId);
    }

    /**
     * Runs the pending bindings of another binding, such as an included layout's, from within this
     * binding's own execution.
     */
    public static void executeBindingsOn(ViewDataBinding other) {
        ViewDataBinding.executeBindingsOn(other);
    }
}
