/*
 * Keeps typed references to a code entry screen: a toolbar and its divider, an inner layout, a
 * frame and an image for the code, a text input with its divider, a tip label and a login label.
 * The constructor maps a ten-slot array, with slot 0 for the root and slots 1 to 9 for the ids in
 * the static table, and casts each slot to its field. Like the other bindings here, it only tracks
 * a dirty flag, which invalidateAll() sets and executeBindings() clears.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaren.recognition.R;
import com.misaren.recognition.ui.custom.CustomToolbar;

public class VerifyCodeBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_divider, 2);
    sViewsWithIds.put(R.id.ll_code, 3);
    sViewsWithIds.put(R.id.fl_code, 4);
    sViewsWithIds.put(R.id.iv_code, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.et_code, 7);
    sViewsWithIds.put(R.id.tv_tip, 8);
    sViewsWithIds.put(R.id.tv_login, 9);
  }

  public final View divider;

  public final EditText etCode;

  public final FrameLayout flCode;

  public final ImageView ivCode;

  /**
   * llCode is typed as ConstraintLayout, so the slot 3 cast throws ClassCastException if the
   * layout uses another view class there.
   */
  public final ConstraintLayout llCode;

  private final ConstraintLayout rootLayout;

  public final CustomToolbar toolbar;

  public final View toolbarDivider;

  public final TextView tvLogin;

  public final TextView tvTip;

  private long dirtyFlags = -1;

  public VerifyCodeBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.divider = (View) bindings[6];
    this.etCode = (EditText) bindings[7];
    this.flCode = (FrameLayout) bindings[4];
    this.ivCode = (ImageView) bindings[5];
    this.llCode = (ConstraintLayout) bindings[3];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar = (CustomToolbar) bindings[1];
    this.toolbarDivider = (View) bindings[2];
    this.tvLogin = (TextView) bindings[9];
    this.tvTip = (TextView) bindings[8];
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no variables to bind, so resetting the flag is the whole pass.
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

  /**
   * Sets the flags to 1 rather than -1; hasPendingBindings() treats any non-zero value as pending,
   * so both count the same.
   */
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
}
