/*
 * Wraps the activity_group_by_list layout, exposing a search field, a RecyclerView, a no-data
 * container and a message text under a CoordinatorLayout root. The inflate overloads build the
 * layout and pass its root to bind. bind resolves the four children by id and throws a
 * NullPointerException naming the first one that is absent.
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

/**
 * Holds the four looked-up children; no adapter or listener is connected here, so that wiring is
 * left to the caller.
 */
public final class ActivityGroupByListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout linearNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtMessage;

  /**
   * A plain EditText; the widget declared in the layout must be an EditText or a subclass, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText txtSearch;

  private ActivityGroupByListBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityGroupByListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches through addView only when asked, and then needs a non-null parent; the inflater
   * itself never attaches.
   */
  @NonNull
  public static ActivityGroupByListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_by_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order linear_no_data, recyclerView, txt_message, txt_search. So a layout
   * lacking both recyclerView and txt_search reports recyclerView.
   */
  @NonNull
  public static ActivityGroupByListBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with its id as soon as one is missing.
    int id;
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

      // All four children are non-null here; the only remaining requirement is that the layout
      // root is a CoordinatorLayout for the cast.
      return new ActivityGroupByListBinding((CoordinatorLayout) rootView, linearNoData,
          recyclerView, txtMessage, txtSearch);
    }
    // Runs only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
