/*
 * Holds typed references to the five descendant views this screen's layout requires under a
 * CoordinatorLayout root. inflate creates R.layout.activity_mazhabi_opinion and forwards its root
 * to bind. bind finds each child by id and throws naming the first one absent, so every returned
 * field is non-null.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityMazhabiOpinionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lytForm;

  /**
   * androidx.appcompat Toolbar; a framework android.widget.Toolbar with this id would fail the
   * cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityMazhabiOpinionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView image, @NonNull LinearLayout lytForm, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.image = image;
    this.lytForm = lytForm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMazhabiOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMazhabiOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned. addView then attaches it,
    // throwing NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_mazhabi_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMazhabiOpinionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // id is set before each lookup, so the break leaves the failing id; if image and toolbar were
    // both missing, image would be named because it is checked first.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lyt_form;
      LinearLayout lytForm = ViewBindings.findChildViewById(rootView, id);
      if (lytForm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after the five lookups succeed; a root that is not a
      // CoordinatorLayout then throws ClassCastException.
      return new ActivityMazhabiOpinionBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, image, lytForm, toolbar);
    }
    // Converts the id to a name like package:id/lyt_form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
