/*
 * Keeps typed references to the views of a picture entry: a picture with a shadow image and three
 * text labels for title, count and time. The constructor fills a six-slot array from the view tree
 * and casts each slot by the index the static table gave its id. The dirty flag follows the same
 * cycle as the other bindings here: invalidateAll() sets it to 1 and executeBindings() clears it.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaren.recognition.R;

public class PicItemBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ic_pic_shadow, 1);
    sViewsWithIds.put(R.id.ic_pic, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_num, 4);
    sViewsWithIds.put(R.id.tv_time, 5);
  }

  public final ImageView ivPic;

  public final ImageView ivPicShadow;

  private final ConstraintLayout rootLayout;

  public final TextView tvNum;

  public final TextView tvTime;

  public final TextView tvTitle;

  private long dirtyFlags = -1;

  public PicItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    // Fields are not filled in slot order: ivPic reads slot 2 and ivPicShadow reads slot 1,
    // matching ic_pic and ic_pic_shadow in the table.
    this.ivPic = (ImageView) bindings[2];
    this.ivPicShadow = (ImageView) bindings[1];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvNum = (TextView) bindings[4];
    this.tvTime = (TextView) bindings[5];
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
