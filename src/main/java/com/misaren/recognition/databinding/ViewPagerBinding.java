/*
 * Exposes the preview screen's toolbar and pager as final fields, found once by mapBindings, which
 * fills 3 slots: root at 0, toolbar at 1, view_pager at 2. With no variables declared,
 * invalidateAll, executeBindings and hasPendingBindings only set dirtyFlags to 1, clear it to 0
 * and read it.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.misaren.recognition.R;
import com.misaren.recognition.ui.custom.CustomToolbar;

/**
 * Binding for the photo preview: the toolbar and the pager.
 */
public class ViewPagerBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
  }

  private final ConstraintLayout rootLayout;

  public final CustomToolbar toolbar;

  /**
   * Read from slot 2, matching the view_pager entry in sViewsWithIds.
   */
  public final ViewPager viewPager;

  private long dirtyFlags = -1;

  public ViewPagerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar = (CustomToolbar) bindings[1];
    this.viewPager = (ViewPager) bindings[2];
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
