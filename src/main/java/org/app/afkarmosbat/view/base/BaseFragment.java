/*
 * Gives each fragment subclass its data binding and its context. The subclass passes a layout id
 * to the constructor, onCreateView inflates it and keeps the binding, and onAttach keeps the
 * context.
 */
package org.app.afkarmosbat.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Inflates layoutId through data binding.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
  private final int layoutId;

  private B bindingFragment;

  private Context fragmentContext;

  public BaseFragment(int layoutId) {
    this.layoutId = layoutId;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Still set in onDestroy, where the fragments unregister their receivers.
    fragmentContext = context;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Not attached to container, since the fragment manager adds the returned root itself.
    bindingFragment = DataBindingUtil.inflate(inflater, layoutId, container, false);
    return bindingFragment.getRoot();
  }

  @NonNull
  public B getBindingFragment() {
    return bindingFragment;
  }

  @NonNull
  public Context getFragmentContext() {
    // Null before onAttach.
    return fragmentContext;
  }
}
