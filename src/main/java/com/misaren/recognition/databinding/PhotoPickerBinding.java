/*
 * Keeps typed references to a photo source picker: a toolbar, a spacer and two choice labels, one
 * for taking a photo and one for choosing an existing picture. Views are found once in the
 * constructor by their slot in the mapped array. The dirty flag then runs from -1, through 1, to 0
 * as the first rebind is requested and executed.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import com.misaren.recognition.R;
import com.misaren.recognition.ui.custom.CustomToolbar;

public class PhotoPickerBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.space, 2);
    sViewsWithIds.put(R.id.tv_take_photo, 3);
    sViewsWithIds.put(R.id.tv_select_pic, 4);
  }

  private final ConstraintLayout rootLayout;

  public final Space space;

  public final CustomToolbar toolbar;

  public final TextView tvSelectPic;

  public final TextView tvTakePhoto;

  /**
   * It starts at -1 so a freshly created binding counts as having pending bindings; any non-zero
   * value does.
   */
  private long dirtyFlags = -1;

  public PhotoPickerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.space = (Space) bindings[2];
    this.toolbar = (CustomToolbar) bindings[1];
    this.tvSelectPic = (TextView) bindings[4];
    this.tvTakePhoto = (TextView) bindings[3];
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
