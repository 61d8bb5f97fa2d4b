/*
 * Binds the list_item layout by plain view lookup instead of data binding. inflate builds the view
 * tree and then calls bind. bind finds the single required child by id and stores it together with
 * the root, which has to be a LinearLayout. When the child is missing, bind throws
 * NullPointerException naming the absent id instead of returning a partial binding.
 */
package org.app.afkarmosbat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.app.afkarmosbat.R;
import org.app.afkarmosbat.pagecurl.PageCurlView;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageCurlView dcgpagecurlPageCurlView1;

  private ListItemBinding(@NonNull LinearLayout rootView,
      @NonNull PageCurlView dcgpagecurlPageCurlView1) {
    this.rootView = rootView;
    this.dcgpagecurlPageCurlView1 = dcgpagecurlPageCurlView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own root view, which bind
    // needs. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the labeled block skips the constructor and reaches the error path with
    // id still set to the id that was searched for.
    missingId: {
      id = R.id.dcgpagecurlPageCurlView1;
      PageCurlView dcgpagecurlPageCurlView1 = ViewBindings.findChildViewById(rootView, id);
      if (dcgpagecurlPageCurlView1 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ListItemBinding((LinearLayout) rootView, dcgpagecurlPageCurlView1);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
