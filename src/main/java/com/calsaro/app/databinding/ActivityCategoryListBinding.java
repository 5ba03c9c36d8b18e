/*
 * Binds the activity_category_list layout to typed fields: inflate builds the tree, bind fetches
 * each required child by id and constructs the holder, and getRoot returns the top
 * CoordinatorLayout. The lookups run in a fixed order and the first missing id aborts with a
 * NullPointerException naming that id. The root view appears twice, as the private rootView and as
 * the public parentView, so both refer to the same object.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;

public final class ActivityCategoryListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout linearNoData;

  /**
   * Same object as rootView, exposed as a public field alongside the child views.
   */
  @NonNull
  public final CoordinatorLayout parentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtCategoryCall;

  @NonNull
  public final TextView txtCategoryCallMSG;

  @NonNull
  public final TextView txtMessage;

  private ActivityCategoryListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout linearMain, @NonNull LinearLayout linearNoData,
      @NonNull CoordinatorLayout parentView, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView1, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtCategoryCall, @NonNull TextView txtCategoryCallMSG,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.linearMain = linearMain;
    this.linearNoData = linearNoData;
    this.parentView = parentView;
    this.recyclerView = recyclerView;
    this.scrollView1 = scrollView1;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtCategoryCall = txtCategoryCall;
    this.txtCategoryCallMSG = txtCategoryCallMSG;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root itself; a non-null parent still
    // supplies layout parameters, and attachment happens below only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view tree from activity_category_list whose root is a CoordinatorLayout; any other
   * root type makes the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityCategoryListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.linear_main;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.linear_no_data;
      LinearLayout linearNoData = ViewBindings.findChildViewById(rootView, id);
      if (linearNoData == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup because findChildViewById searches only
      // beneath rootView and would not match the root's own id. This runs after the linear_no_data
      // check, so a missing linear_main or linear_no_data is reported before any cast is
      // attempted.
      CoordinatorLayout parentView = (CoordinatorLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_category_call;
      TextView txtCategoryCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryCall == null) {
        break missingId;
      }

      id = R.id.txt_category_callMSG;
      TextView txtCategoryCallMSG = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryCallMSG == null) {
        break missingId;
      }

      // Last required lookup; if it fails, every earlier view was found and the message names
      // txt_message.
      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // parentView and the first argument are the same CoordinatorLayout, passed separately
      // because the constructor keeps one as the private root and one as a public field.
      return new ActivityCategoryListBinding((CoordinatorLayout) rootView, linearMain,
          linearNoData, parentView, recyclerView, scrollView1, swipeRefreshLayout, txtCategoryCall,
          txtCategoryCallMSG, txtMessage);
    }
    // Converts the failed id to its resource name so the message says which view is absent rather
    // than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
