/*
 * Gives the result screen's views named final fields: mapBindings places the root at slot 0 and
 * the eight listed ids at 1 to 8, and the constructor casts each slot to its view type. The
 * binding has no variables, so executeBindings only resets dirtyFlags to 0 and the views keep the
 * values their layout gives them.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.misaren.recognition.R;
import com.misaren.recognition.ui.custom.CustomToolbar;

/**
 * Binding for the result screen: the text panel, the photo and the copy and proof buttons.
 */
public class ResultDetailBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Two ids differ from their fields: copy_clayout in slot 5 becomes copyLayout and proof_clayout
   * in slot 6 becomes proofLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.custom_scroll_view, 2);
    sViewsWithIds.put(R.id.content_text, 3);
    sViewsWithIds.put(R.id.iv_pic, 4);
    sViewsWithIds.put(R.id.copy_clayout, 5);
    sViewsWithIds.put(R.id.proof_clayout, 6);
    sViewsWithIds.put(R.id.iv_proof, 7);
    sViewsWithIds.put(R.id.tv_proof, 8);
  }

  public final TextView contentText;

  public final ConstraintLayout copyLayout;

  public final ScrollView customScrollView;

  public final ImageView ivPic;

  public final ImageView ivProof;

  public final ConstraintLayout proofLayout;

  private final ConstraintLayout rootLayout;

  public final CustomToolbar toolbar;

  public final TextView tvProof;

  private long dirtyFlags = -1;

  public ResultDetailBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 9 slots: one root plus the eight ids above; a lower count would leave bindings[8], the slot
    // tvProof reads, outside the array.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.contentText = (TextView) bindings[3];
    this.copyLayout = (ConstraintLayout) bindings[5];
    this.customScrollView = (ScrollView) bindings[2];
    this.ivPic = (ImageView) bindings[4];
    this.ivProof = (ImageView) bindings[7];
    this.proofLayout = (ConstraintLayout) bindings[6];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar = (CustomToolbar) bindings[1];
    this.tvProof = (TextView) bindings[8];
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
    // construction.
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
