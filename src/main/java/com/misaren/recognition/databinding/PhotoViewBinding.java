/*
 * Wraps a single zoomable picture view inside a frame, found once when the binding is built. The
 * constructor maps a two-slot array (root at 0, picture at 1), tags the root with this binding and
 * requests a rebind. executeBindings() then only resets the dirty flag, since nothing is bound to
 * the views.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.misaren.recognition.R;

public class PhotoViewBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_picture, 1);
  }

  public final PhotoView ivPicture;

  private final FrameLayout rootLayout;

  private long dirtyFlags = -1;

  public PhotoViewBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    // Slot 1 comes from the iv_picture entry in the static id table.
    this.ivPicture = (PhotoView) bindings[1];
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
