/*
 * Holds the photo picker's grid, counter, bar buttons and toolbar, found once by mapBindings in
 * the constructor and kept as final fields. There are six slots, the root at 0 and five ids at 1
 * to 5, so adding or removing an id means changing both sViewsWithIds and the slot count. With no
 * variables to bind, the flags only track whether a rebind is still due.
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

/**
 * Binding for the photo picker: the photo grid and the bottom bar with preview, count and complete.
 */
public class PicSelectBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.tv_preview, 3);
    sViewsWithIds.put(R.id.tv_number, 4);
    sViewsWithIds.put(R.id.tv_complete, 5);
  }

  public final RecyclerView recyclerView;

  private final ConstraintLayout rootLayout;

  public final CustomToolbar toolbar;

  public final TextView tvComplete;

  public final TextView tvNumber;

  public final TextView tvPreview;

  private long dirtyFlags = -1;

  public PicSelectBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 6 is the slot count, one root plus five ids; every cast below uses an index from 0 to 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.recyclerView = (RecyclerView) bindings[2];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar = (CustomToolbar) bindings[1];
    this.tvComplete = (TextView) bindings[5];
    this.tvNumber = (TextView) bindings[4];
    this.tvPreview = (TextView) bindings[3];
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
      dirtyFlags = 1;
    }
    // requestRebind asks the base class to schedule executeBindings, which only sets the flags
    // back to 0.
    requestRebind();
  }
}
