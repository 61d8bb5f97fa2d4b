/*
 * Locates the reader screen's two page buttons, page field, progress bar and page-curl view by id,
 * and passes them, cast to their widget types, to BookReaderFragmentBinding. Once built, its
 * bindings never change anything: invalidateAll only asks for a rebind, and executeBindings has
 * nothing to run.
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
public class BookReaderFragmentBindingImpl extends BookReaderFragmentBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnNextPage, 1);
    sViewsWithIds.put(R.id.btnPreviousPage, 2);
    sViewsWithIds.put(R.id.edPage, 3);
    sViewsWithIds.put(R.id.pbLoading, 4);
    // pgcurl lands in slot 5 and is cast to PageCurlView, so the view with that id must be one.
    sViewsWithIds.put(R.id.pgcurl, 5);
  }

  public BookReaderFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root in slot 0 and the five ids in slots 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private BookReaderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (org.app.afkarmosbat.pagecurl.PageCurlView) bindings[5]
        );
    // The root's layout tag has served the mapper; the binding is kept under its own tag.
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Queues the first rebind, as a ViewDataBinding does after construction; with an empty
    // executeBindings it changes nothing.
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
