/*
 * Caches the login screen's views once, at construction, so callers reach them as fields instead
 * of searching the tree each time. The constructor's mapBindings fills an 8-slot array: slot 0 is
 * the root, slots 1 to 7 are the views listed in sViewsWithIds, and each field is cast from its
 * slot. The layout declares no binding variables, so the dirty flag cycle only records whether a
 * rebind is pending.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaren.recognition.R;
import com.misaren.recognition.ui.custom.CustomToolbar;

/**
 * Binding for the login screen: phone and code fields, the send-code button, the login button and the login-type switch.
 */
public class LoginBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps view id to slot; R.id.et_code is slot 5, so etCode is read from bindings[5].
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.et_photo, 2);
    sViewsWithIds.put(R.id.tv_send_code, 3);
    sViewsWithIds.put(R.id.iv_code, 4);
    sViewsWithIds.put(R.id.et_code, 5);
    sViewsWithIds.put(R.id.tv_login, 6);
    sViewsWithIds.put(R.id.tv_login_type, 7);
  }

  public final EditText etCode;

  public final EditText etPhoto;

  public final ImageView ivCode;

  private final ConstraintLayout rootLayout;

  public final CustomToolbar toolbar;

  public final TextView tvLogin;

  public final TextView tvLoginType;

  public final TextView tvSendCode;

  /**
   * -1 sets every bit, so the binding counts as pending even before invalidateAll runs.
   */
  private long dirtyFlags = -1;

  public LoginBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.etCode = (EditText) bindings[5];
    this.etPhoto = (EditText) bindings[2];
    this.ivCode = (ImageView) bindings[4];
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared once mapping is done, and setRootTag then registers this
    // binding on the root.
    this.rootLayout.setTag(null);
    this.toolbar = (CustomToolbar) bindings[1];
    this.tvLogin = (TextView) bindings[6];
    this.tvLoginType = (TextView) bindings[7];
    this.tvSendCode = (TextView) bindings[3];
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
