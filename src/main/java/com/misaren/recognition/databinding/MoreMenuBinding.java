/*
 * Keeps typed references to a menu screen's toolbar, its dividers and its row labels, looked up
 * once when the binding is built. The constructor asks mapBindings to walk the view tree into a
 * 16-slot array and casts each slot to its field by the index registered in the static table. No
 * values are bound to the views: executeBindings() only clears the dirty flag that the
 * constructor's invalidateAll() call sets, so hasPendingBindings() turns false after the first
 * pass.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.misaren.recognition.R;
import com.misaren.recognition.ui.custom.CustomToolbar;

public class MoreMenuBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * This is the id-to-slot table read by mapBindings, and its slot numbers must match the array
   * indexes the constructor casts. For example, tv_help is 3, so tvHelp reads bindings[3].
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.tv_help, 3);
    sViewsWithIds.put(R.id.divider_1, 4);
    sViewsWithIds.put(R.id.tv_suggestion, 5);
    sViewsWithIds.put(R.id.tv_other, 6);
    sViewsWithIds.put(R.id.tv_home, 7);
    sViewsWithIds.put(R.id.divider_3, 8);
    sViewsWithIds.put(R.id.tv_weather, 9);
    sViewsWithIds.put(R.id.divider_4, 10);
    sViewsWithIds.put(R.id.tv_genealogy, 11);
    sViewsWithIds.put(R.id.divider_5, 12);
    sViewsWithIds.put(R.id.tv_moment, 13);
    sViewsWithIds.put(R.id.divider_6, 14);
    sViewsWithIds.put(R.id.tv_inspire, 15);
  }

  public final View divider;

  public final View divider1;

  public final View divider3;

  public final View divider4;

  public final View divider5;

  public final View divider6;

  private final ConstraintLayout rootLayout;

  public final CustomToolbar toolbar;

  public final TextView tvGenealogy;

  public final TextView tvHelp;

  public final TextView tvHome;

  public final TextView tvInspire;

  public final TextView tvMoment;

  public final TextView tvOther;

  public final TextView tvSuggestion;

  public final TextView tvWeather;

  private long dirtyFlags = -1;

  public MoreMenuBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 16 is the root's slot 0 plus the fifteen ids registered above, which are numbered 1 to 15.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.divider = (View) bindings[2];
    this.divider1 = (View) bindings[4];
    this.divider3 = (View) bindings[8];
    this.divider4 = (View) bindings[10];
    this.divider5 = (View) bindings[12];
    this.divider6 = (View) bindings[14];
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's plain tag is cleared once mapBindings has used it to place the root in slot 0;
    // setRootTag below then attaches this binding to the root view.
    this.rootLayout.setTag(null);
    this.toolbar = (CustomToolbar) bindings[1];
    this.tvGenealogy = (TextView) bindings[11];
    this.tvHelp = (TextView) bindings[3];
    this.tvHome = (TextView) bindings[7];
    this.tvInspire = (TextView) bindings[15];
    this.tvMoment = (TextView) bindings[13];
    this.tvOther = (TextView) bindings[6];
    this.tvSuggestion = (TextView) bindings[5];
    this.tvWeather = (TextView) bindings[9];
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
