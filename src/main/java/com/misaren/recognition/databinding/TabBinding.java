/*
 * Caches the main screen's tab bar as a field; mapBindings fills 2 slots, the root at 0 and
 * tab_layout at 1. Only the tab bar has an id entry, so no other view of this layout is reachable
 * through the binding.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.misaren.recognition.R;

/**
 * Binding for the main screen: the three tab fragments and the bottom tab bar.
 */
public class TabBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tab_layout, 1);
  }

  private final ConstraintLayout rootLayout;

  public final CommonTabLayout tabLayout;

  /**
   * -1 until executeBindings first runs; hasPendingBindings reports true for any non-zero value,
   * so both -1 and 1 mean pending.
   */
  private long dirtyFlags = -1;

  public TabBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tabLayout = (CommonTabLayout) bindings[1];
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
    requestRebind();
  }
}
