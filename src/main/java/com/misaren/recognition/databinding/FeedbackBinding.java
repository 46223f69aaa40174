/*
 * Keeps typed references to the views of a feedback form (a toolbar, a divider and two text
 * inputs), looked up once when the binding is built. The constructor maps the view tree into an
 * index-ordered array, casts each slot to its field, tags the root with this binding and asks for
 * a first rebind. The only shared state is the dirty flag: invalidateAll() sets it,
 * executeBindings() clears it and hasPendingBindings() reads it, each under this object's lock.
 */
package com.misaren.recognition.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.misaren.recognition.R;
import com.misaren.recognition.ui.custom.CustomToolbar;

public class FeedbackBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.et_content, 3);
    sViewsWithIds.put(R.id.et_contact, 4);
  }

  public final View divider;

  public final EditText etContact;

  public final EditText etContent;

  private final ConstraintLayout rootLayout;

  public final CustomToolbar toolbar;

  private long dirtyFlags = -1;

  public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // There are five slots: slot 0 holds the root and slots 1 to 4 hold the ids registered above,
    // so each cast below reads the slot its id was given.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.divider = (View) bindings[2];
    this.etContact = (EditText) bindings[4];
    this.etContent = (EditText) bindings[3];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar = (CustomToolbar) bindings[1];
    setRootTag(root);
    // Called after setRootTag(root) so the rebind request is made once the root is set up.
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
