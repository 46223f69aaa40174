/*
 * Keeps a typed reference to the single image on a splash layout. The constructor maps a two-slot
 * array from the view tree, casting slot 0 to the root layout and slot 1 to the image, then
 * attaches this binding to the root and requests a rebind. Nothing is bound to the image; the
 * dirty flag only tracks whether that first rebind has run.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.misaren.recognition.R;

public class SplashBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_splash, 1);
  }

  public final ImageView ivSplash;

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public SplashBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.ivSplash = (ImageView) bindings[1];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The locking matches hasPendingBindings(), so a check on another thread sees the cleared
    // flag.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero flag value counts as pending, both the initial -1 and the 1 set by invalidateAll().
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
