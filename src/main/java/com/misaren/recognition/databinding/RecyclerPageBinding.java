/*
 * Keeps typed references to a list page: a toolbar, a divider, a RecyclerView and an empty-state
 * label. The constructor walks the view tree once into a five-slot array and casts each slot by
 * its registered index; mapBindings finds the root at slot 0 rather than by an id. All three
 * methods that touch the dirty flag guard it with this object's monitor, and requestRebind() is
 * called outside the lock.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.misaren.recognition.R;
import com.misaren.recognition.ui.custom.CustomToolbar;

public class RecyclerPageBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.tv_empty, 4);
  }

  public final View divider;

  private final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final CustomToolbar toolbar;

  public final TextView tvEmpty;

  private long dirtyFlags = -1;

  public RecyclerPageBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.divider = (View) bindings[2];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // recycler_view was registered as 3 and tv_empty as 4, so these casts must change together
    // with the table whenever an entry is added.
    this.recyclerView = (RecyclerView) bindings[3];
    this.toolbar = (CustomToolbar) bindings[1];
    this.tvEmpty = (TextView) bindings[4];
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      // Any write here goes through the same monitor that hasPendingBindings() reads under, so a
      // reader on another thread sees the new value.
      dirtyFlags = 1;
    }
    requestRebind();
  }
}
