/*
 * Keeps typed references to a picture tile stacked in a frame: the picture, a delete icon, a scan
 * icon, a shadow image and a state label. The constructor maps a six-slot array, with the root at
 * 0 and the five ids at 1 to 5, and assigns each field from its slot. No data is pushed into these
 * views: executeBindings() only clears the flag that invalidateAll() sets, and
 * hasPendingBindings() reports it.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaren.recognition.R;

public class PicStateBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_pic, 1);
    sViewsWithIds.put(R.id.iv_delete, 2);
    sViewsWithIds.put(R.id.iv_scan, 3);
    sViewsWithIds.put(R.id.iv_shadow, 4);
    sViewsWithIds.put(R.id.tv_state, 5);
  }

  public final ImageView ivDelete;

  public final ImageView ivPic;

  public final ImageView ivScan;

  public final ImageView ivShadow;

  private final FrameLayout rootLayout;

  public final TextView tvState;

  /**
   * The flag is -1 until the constructor's invalidateAll() sets it to 1, and executeBindings()
   * brings it to 0.
   */
  private long dirtyFlags = -1;

  public PicStateBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.ivDelete = (ImageView) bindings[2];
    this.ivPic = (ImageView) bindings[1];
    this.ivScan = (ImageView) bindings[3];
    this.ivShadow = (ImageView) bindings[4];
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // tv_state is registered as 5, the last slot of the six-slot array.
    this.tvState = (TextView) bindings[5];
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
