/*
 * Binds the library screen's empty-list message and its recycler view to LibraryFragmentBinding's
 * fields. The public constructor looks the views up through mapBindings and sViewsWithIds. The
 * private one casts each slot and tags the root, so DataBindingUtil can later return this binding
 * for the same view.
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
public class LibraryFragmentBindingImpl extends LibraryFragmentBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llvEmptyList, 1);
    // llvEmptyList in slot 1 is cast to LinearLayout, and recLibrary in slot 2 to RecyclerView.
    sViewsWithIds.put(R.id.recLibrary, 2);
  }

  public LibraryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LibraryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and keeps nothing, since the layout declares no variables.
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
