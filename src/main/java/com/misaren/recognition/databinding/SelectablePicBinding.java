/*
 * Keeps typed references to a picture and a selected-state image stacked in a frame, looked up
 * once when the binding is built. The constructor maps a three-slot array (root at 0, iv_pic at 1,
 * iv_selected at 2), then tags the root and requests a rebind. executeBindings() binds nothing and
 * only clears the dirty flag, so one rebind pass is enough to make hasPendingBindings() return
 * false.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.misaren.recognition.R;

public class SelectablePicBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_pic, 1);
    sViewsWithIds.put(R.id.iv_selected, 2);
  }

  public final ImageView ivPic;

  public final ImageView ivSelected;

  private final FrameLayout rootLayout;

  /**
   * This flag is read and written only under this object's lock.
   */
  private long dirtyFlags = -1;

  public SelectablePicBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.ivPic = (ImageView) bindings[1];
    this.ivSelected = (ImageView) bindings[2];
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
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
