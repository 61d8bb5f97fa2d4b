/*
 * Exposes the two views of the layout_rec_library layout, imgBook and tvBookName, through a
 * binding object built by either inflating the layout or binding a root view that already exists.
 * The overloads without a component read DataBindingUtil.getDefaultComponent() and pass it on to
 * the deprecated component-taking versions, which then call the ViewDataBinding base helpers with
 * R.layout.layout_rec_library. Code outside the class should go through inflate or bind, because
 * the constructor is protected and the class is abstract.
 */
package org.app.afkarmosbat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import org.app.afkarmosbat.R;

public abstract class LayoutRecLibraryBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgBook;

  @NonNull
  public final TextView tvBookName;

  protected LayoutRecLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgBook, TextView tvBookName) {
    // The base class records the root view and the local field count before the two view fields
    // below are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBook = imgBook;
    this.tvBookName = tvBookName;
  }

  @NonNull
  public static LayoutRecLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a ViewGroup is passed as root, the new view gets that parent's layout params even when
    // attachToRoot is false.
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
  public static LayoutRecLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path of this class ends here, so this line decides which layout the binding is
    // built from.
    return ViewDataBinding.<LayoutRecLibraryBinding>inflateInternal(inflater, R.layout.layout_rec_library, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   *
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutRecLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the root is null and nothing is attached, the caller must add the returned root view
    // to a parent before it can be displayed.
    return ViewDataBinding.<LayoutRecLibraryBinding>inflateInternal(inflater, R.layout.layout_rec_library, null, false, component);
  }

  @NonNull
  public static LayoutRecLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   *
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static LayoutRecLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from layout_rec_library gives a binding of this type, so the cast
    // depends on the caller passing that layout's root.
    return (LayoutRecLibraryBinding)bind(component, view, R.layout.layout_rec_library);
  }
}
