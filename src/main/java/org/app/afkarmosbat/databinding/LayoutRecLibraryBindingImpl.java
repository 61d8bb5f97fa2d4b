/*
 * Builds the binding for one library list item, giving LayoutRecLibraryBinding the cover image and
 * the book name text. The item's views are found once by id through mapBindings; afterwards the
 * binding only answers the ViewDataBinding calls with fixed results.
 */
package org.app.afkarmosbat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.app.afkarmosbat.R;

/**
 * This layout has no variables or expressions: the binding only holds its views.
 */
public class LayoutRecLibraryBindingImpl extends LayoutRecLibraryBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgBook, 1);
    // Slots 1 and 2 must match the ShapeableImageView and TextView casts in the private
    // constructor.
    sViewsWithIds.put(R.id.tvBookName, 2);
  }

  public LayoutRecLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots for the root and the two ids, with no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LayoutRecLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The root's layout tag has served the mapper; the binding is kept under its own tag.
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, as executeBindings has nothing to apply.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
