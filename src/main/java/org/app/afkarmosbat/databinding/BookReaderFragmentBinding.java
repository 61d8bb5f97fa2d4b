/*
 * Keeps typed references to the five views of the book_reader_fragment layout and provides static
 * factories that either inflate that layout or wrap a view inflated earlier. Each factory without
 * a component argument looks up DataBindingUtil.getDefaultComponent() and passes it to the
 * deprecated overload with the same shape. That way each path, inflating or binding, names the
 * layout id in only one place. The class is abstract and its constructor is protected, so callers
 * get instances through these factories and never construct one directly.
 */
package org.app.afkarmosbat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.app.afkarmosbat.R;
import org.app.afkarmosbat.pagecurl.PageCurlView;

public abstract class BookReaderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextPage;

  @NonNull
  public final Button btnPreviousPage;

  @NonNull
  public final EditText edPage;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PageCurlView pgcurl;

  protected BookReaderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNextPage, Button btnPreviousPage, EditText edPage, ProgressBar pbLoading,
      PageCurlView pgcurl) {
    // The base constructor has to run before the view fields are assigned; it keeps the root view
    // and the count of observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextPage = btnNextPage;
    this.btnPreviousPage = btnPreviousPage;
    this.edPage = edPage;
    this.pbLoading = pbLoading;
    this.pgcurl = pgcurl;
  }

  @NonNull
  public static BookReaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless the app has called
    // DataBindingUtil.setDefaultComponent, so this is normally the same as passing null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   *
   * @deprecated Use {@link #inflate(android.view.LayoutInflater,
   *   android.view.ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static BookReaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false but root is non-null, the inflated view is left detached yet
    // still receives layout params built for root.
    return ViewDataBinding.<BookReaderFragmentBinding>inflateInternal(inflater, R.layout.book_reader_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BookReaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   *
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static BookReaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated view has no parent and no root-supplied
    // layout params until something adds it to a ViewGroup.
    return ViewDataBinding.<BookReaderFragmentBinding>inflateInternal(inflater, R.layout.book_reader_fragment, null, false, component);
  }

  @NonNull
  public static BookReaderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   *
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static BookReaderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a book_reader_fragment inflation; binding a view from
    // another layout cannot produce this type.
    return (BookReaderFragmentBinding)bind(component, view, R.layout.book_reader_fragment);
  }
}
