/*
 * Gives typed access to the single ImageView, imgPdf, of the pdf_page layout. You get a binding
 * either by inflating that layout or by binding a root view that is already inflated. The factory
 * overloads without a component obtain DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated component versions. Those versions call the ViewDataBinding helpers with
 * R.layout.pdf_page. The constructor is protected and the class is abstract, so instances are
 * obtained only through these factories.
 */
package org.app.afkarmosbat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.app.afkarmosbat.R;

public abstract class PdfPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPdf;

  protected PdfPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPdf) {
    // The base constructor stores the root and the local field count before imgPdf is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPdf = imgPdf;
  }

  @NonNull
  public static PdfPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was registered app-wide, so this call usually
    // forwards a null component.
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
  public static PdfPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation with a parent ends here; attachToRoot false still lets root supply layout
    // params to the new view.
    return ViewDataBinding.<PdfPageBinding>inflateInternal(inflater, R.layout.pdf_page, root, attachToRoot, component);
  }

  @NonNull
  public static PdfPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the resulting view is free-standing until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   *
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static PdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout attributes on the pdf_page root that depend on a parent do not take
    // effect at inflation time.
    return ViewDataBinding.<PdfPageBinding>inflateInternal(inflater, R.layout.pdf_page, null, false, component);
  }

  @NonNull
  public static PdfPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   *
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static PdfPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for view against pdf_page, and the cast holds only if
    // view is the root of that layout.
    return (PdfPageBinding)bind(component, view, R.layout.pdf_page);
  }
}
