/*
 * Keeps typed references to a toolbar layout and to the back icon and three text labels inside it.
 * Unlike the other bindings in this package, the root itself is the Toolbar and is exposed as a
 * public field, so slot 0 of the mapped array is cast to Toolbar. The constructor fills a
 * five-slot array, clears the root's tag, attaches the binding and requests a rebind.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaren.recognition.R;

public class PreviewToolbarBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_preview, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_text1, 4);
  }

  public final ImageView ivBack;

  public final Toolbar toolbar;

  public final TextView tvPreview;

  public final TextView tvText1;

  public final TextView tvTitle;

  private long dirtyFlags = -1;

  public PreviewToolbarBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.toolbar = (Toolbar) bindings[0];
    this.toolbar.setTag(null);
    this.ivBack = (ImageView) bindings[1];
    this.tvPreview = (TextView) bindings[2];
    // tv_text1 is slot 4 and tv_title is slot 3, so these two casts read out of order.
    this.tvText1 = (TextView) bindings[4];
    this.tvTitle = (TextView) bindings[3];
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
