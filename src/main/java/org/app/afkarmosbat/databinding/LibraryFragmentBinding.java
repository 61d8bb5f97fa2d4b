/*
 * Wraps the library_fragment layout so that code can reach its empty-list container, llvEmptyList,
 * and its RecyclerView, recLibrary, as final fields. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * call inflateInternal or the base bind with R.layout.library_fragment. The instances come from
 * these static factories, because the class is abstract and has only a protected constructor.
 */
package org.app.afkarmosbat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.app.afkarmosbat.R;

public abstract class LibraryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llvEmptyList;

  @NonNull
  public final RecyclerView recLibrary;

  protected LibraryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llvEmptyList, RecyclerView recLibrary) {
    // The superclass constructor is called first so that the binding knows its root and its field
    // count before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.llvEmptyList = llvEmptyList;
    this.recLibrary = recLibrary;
  }

  @NonNull
  public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Once it has the default component, this overload behaves exactly like the four-argument
    // version below.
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
  public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and attachToRoot decides whether the inflated view is also
    // added to root.
    return ViewDataBinding.<LibraryFragmentBinding>inflateInternal(inflater, R.layout.library_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves out a parent completely, which suits callers that attach the view
    // themselves, for example by returning it from a fragment's view creation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   *
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the XML root's layout attributes that need a parent are dropped until
    // the view is added to one.
    return ViewDataBinding.<LibraryFragmentBinding>inflateInternal(inflater, R.layout.library_fragment, null, false, component);
  }

  @NonNull
  public static LibraryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   *
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static LibraryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed to library_fragment, so the cast succeeds only for a root view from that
    // layout.
    return (LibraryFragmentBinding)bind(component, view, R.layout.library_fragment);
  }
}
