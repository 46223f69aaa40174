/*
 * Exposes the recognition screen's views as final fields, found once by the constructor's
 * mapBindings. It fills 8 slots, root first, then the seven ids in the slots set in the static
 * block. executeBindings writes nothing to the views; it only clears dirtyFlags, which
 * invalidateAll sets and hasPendingBindings reads.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.misaren.recognition.R;
import com.misaren.recognition.ui.custom.CustomToolbar;

/**
 * Binding for the recognition screen: the photo grid, the single photo with its scan frame and scan line, and the recognize button.
 */
public class RecognizeBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slot numbers: toolbar 1, recycler_view 2, iv_single_pic 3, iv_single_frame 4, scan_layout 5,
   * iv_scan 6, iv_recognize 7; each field's cast below must use the same number.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.iv_single_pic, 3);
    sViewsWithIds.put(R.id.iv_single_frame, 4);
    sViewsWithIds.put(R.id.scan_layout, 5);
    sViewsWithIds.put(R.id.iv_scan, 6);
    sViewsWithIds.put(R.id.iv_recognize, 7);
  }

  public final ImageView ivRecognize;

  public final ImageView ivScan;

  public final ImageView ivSingleFrame;

  public final ImageView ivSinglePic;

  public final RecyclerView recyclerView;

  private final ConstraintLayout rootLayout;

  public final FrameLayout scanLayout;

  public final CustomToolbar toolbar;

  private long dirtyFlags = -1;

  public RecognizeBinding(DataBindingComponent bindingComponent, View root) {
    // 0 tells the base class this binding observes no local fields.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.ivRecognize = (ImageView) bindings[7];
    this.ivScan = (ImageView) bindings[6];
    this.ivSingleFrame = (ImageView) bindings[4];
    this.ivSinglePic = (ImageView) bindings[3];
    this.recyclerView = (RecyclerView) bindings[2];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.scanLayout = (FrameLayout) bindings[5];
    this.toolbar = (CustomToolbar) bindings[1];
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Locking on this keeps the flag write from interleaving with invalidateAll or
    // hasPendingBindings on another thread.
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
