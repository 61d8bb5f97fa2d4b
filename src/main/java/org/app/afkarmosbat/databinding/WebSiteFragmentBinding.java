/*
 * Holds references to the five views of the web_site_fragment layout: a WebView, a loading
 * ProgressBar, a network-error container and its two buttons. Instances come from static factories
 * that inflate the layout or bind a root view that already exists. Each factory without a
 * component fills in DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload. That overload is the only place that calls the base helpers with
 * R.layout.web_site_fragment. The class is abstract with a protected constructor, so code
 * elsewhere obtains it only through inflate or bind.
 */
package org.app.afkarmosbat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.app.afkarmosbat.R;

public abstract class WebSiteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInternetSetting;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout llvNetworkError;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final WebView webView;

  protected WebSiteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInternetSetting, Button btnTryAgain, LinearLayout llvNetworkError,
      ProgressBar pbLoading, WebView webView) {
    // The superclass has to receive the root view and the field count before the five view fields
    // are assigned, because the base constructor runs first in Java.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInternetSetting = btnInternetSetting;
    this.btnTryAgain = btnTryAgain;
    this.llvNetworkError = llvNetworkError;
    this.pbLoading = pbLoading;
    this.webView = webView;
  }

  @NonNull
  public static WebSiteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fetches the default component, which is null unless one was registered, and
    // keeps the parent and attach flag unchanged.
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
  public static WebSiteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, the view is returned detached and still has
    // layout params from root.
    return ViewDataBinding.<WebSiteFragmentBinding>inflateInternal(inflater, R.layout.web_site_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WebSiteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the entry point to use when there is no parent to measure against, for example when
    // the view is added to a container later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   *
   * @deprecated Use {@link #inflate(android.view.LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static WebSiteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the returned view does not belong to any hierarchy yet, and the root
    // layout attributes that need a parent wait until it is added.
    return ViewDataBinding.<WebSiteFragmentBinding>inflateInternal(inflater, R.layout.web_site_fragment, null, false, component);
  }

  @NonNull
  public static WebSiteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object.
   *
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static WebSiteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from web_site_fragment, because the base lookup
    // is tied to that layout id.
    return (WebSiteFragmentBinding)bind(component, view, R.layout.web_site_fragment);
  }
}
