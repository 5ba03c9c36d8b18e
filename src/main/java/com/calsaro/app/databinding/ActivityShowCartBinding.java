/*
 * Gives the cart screen typed access to its layout. inflate loads R.layout.activity_show_cart and
 * delegates to bind. bind finds the app bar, RecyclerView, empty-state LinearLayout,
 * SwipeRefreshLayout, toolbar and message TextView by id and stores them through the private
 * constructor. All six child fields are set together, so a binding either exposes every view or is
 * not created. getRoot returns the CoordinatorLayout that bind received.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityShowCartBinding implements ViewBinding {
  /**
   * The app bar of the activity.
   */
  public final AppBarLayout appbar;

  /**
   * The recyclerView showing the cart items.
   */
  public final RecyclerView cartRecyclerView;

  /**
   * The empty state view.
   */
  public final LinearLayout linearNoData;

  /**
   * The swipe-to-refresh layout of the cart.
   */
  public final SwipeRefreshLayout swipeShowCart;

  /**
   * The toolbar of the activity.
   */
  public final Toolbar toolbar;

  /**
   * The message text view.
   */
  public final TextView txtMessage;

  /**
   * The root view of the activity.
   */
  private final CoordinatorLayout rootView;

  /**
   * Private so that bind is the only way in; each argument has already been checked against null
   * there.
   */
  private ActivityShowCartBinding(CoordinatorLayout rootView, AppBarLayout appbar,
      RecyclerView cartRecyclerView, LinearLayout linearNoData, SwipeRefreshLayout swipeShowCart,
      Toolbar toolbar, TextView txtMessage) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cartRecyclerView = cartRecyclerView;
    this.linearNoData = linearNoData;
    this.swipeShowCart = swipeShowCart;
    this.toolbar = toolbar;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root itself, which bind
    // searches and casts.
    View root = inflater.inflate(R.layout.activity_show_cart, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run appbar first and txt_message last. If cart_recycler_view and toolbar were both
    // absent, id would hold cart_recycler_view when the block breaks, so only that id appears in
    // the exception.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cart_recycler_view;
      RecyclerView cartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartRecyclerView == null) {
        break missingId;
      }

      id = R.id.linear_no_data;
      LinearLayout linearNoData = ViewBindings.findChildViewById(rootView, id);
      if (linearNoData == null) {
        break missingId;
      }

      id = R.id.swipe_show_cart;
      SwipeRefreshLayout swipeShowCart = ViewBindings.findChildViewById(rootView, id);
      if (swipeShowCart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // CoordinatorLayout.
      return new ActivityShowCartBinding((CoordinatorLayout) rootView, appbar, cartRecyclerView,
          linearNoData, swipeShowCart, toolbar, txtMessage);
    }
    // getResourceName converts the failing integer id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
