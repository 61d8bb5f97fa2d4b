/*
 * Declares the typed view fields that the activity_main binding exposes; the generated subclass
 * fills them from the views it finds. The constructor passes the root and the count of observed
 * fields to ViewDataBinding, then stores the two views, both marked non-null.
 */
package org.app.afkarmosbat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds activity_main: the bottom navigation and the container of the navigation host.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FragmentContainerView fragmentControllerMain;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, FragmentContainerView fragmentControllerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.fragmentControllerMain = fragmentControllerMain;
  }
}
