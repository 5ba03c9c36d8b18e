/*
 * Binds the activity_offline_simple_search_province layout: a CoordinatorLayout root with a
 * no-data container, a RecyclerView, a message TextView and an EditText for search input. inflate
 * builds the tree and delegates to bind. bind looks up these four views by id and returns them as
 * non-null fields, or throws naming the first one that is absent.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;

public final class ActivityOfflineSimpleSearchProvinceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout linearNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtMessage;

  /**
   * Declared as EditText, so the view under txt_search must be an EditText or a subclass. A view
   * of another class there fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditText txtSearch;

  private ActivityOfflineSimpleSearchProvinceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout linearNoData, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtMessage, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.linearNoData = linearNoData;
    this.recyclerView = recyclerView;
    this.txtMessage = txtMessage;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineSimpleSearchProvinceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineSimpleSearchProvinceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind. A given parent
    // still supplies layout params, and attaching is left to addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_offline_simple_search_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineSimpleSearchProvinceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in order. If recyclerView is missing, linear_no_data is found first,
    // then id becomes recyclerView, the lookup returns null, and the message names recyclerView;
    // txt_message and txt_search are never looked up.
    missingId: {
      id = R.id.linear_no_data;
      LinearLayout linearNoData = ViewBindings.findChildViewById(rootView, id);
      if (linearNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Casting the root requires it to be a CoordinatorLayout. A different root type throws
      // ClassCastException here.
      return new ActivityOfflineSimpleSearchProvinceBinding((CoordinatorLayout) rootView,
          linearNoData, recyclerView, txtMessage, txtSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
