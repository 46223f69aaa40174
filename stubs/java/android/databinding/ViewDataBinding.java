// Stand-in for the Android data binding library's ViewDataBinding: the base of the generated
// binding classes; maps a layout's views into binding slots and tags the root with its binding.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /**
     * Slot 0 is the root; the other slots get the views whose ids viewsWithIds maps to them, found
     * breadth-first from the root, so the shallowest view with an id wins.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            int index = viewsWithIds.get(view.getId(), -1);
            if (index > 0 && index < numBindings && bindings[index] == null) {
                bindings[index] = view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return bindings;
    }

    protected void setRootTag(View root) {
        root.setTag(this);
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Executes the bindings when some are pending. */
    protected void requestRebind() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public View getRoot() {
        return mRoot;
    }

    protected static class IncludedLayouts {
    }
}
