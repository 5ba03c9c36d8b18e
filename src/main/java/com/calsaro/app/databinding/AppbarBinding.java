/*
 * Binds the appbar layout, rooted at an AppBarLayout, with one required Toolbar child. inflate
 * builds the view tree and passes its root to bind, which looks up the child by id and either
 * returns a binding holding it or throws naming the missing id.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * This is the same object as the root, since bind passes the cast root for both fields.
   */
  @NonNull
  public final AppBarLayout appBarMainActivity;

  @NonNull
  public final Toolbar toolbar;

  private AppbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarMainActivity,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarMainActivity = appBarMainActivity;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      AppBarLayout appBarMainActivity = (AppBarLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that was not
      // found, here toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppbarBinding((AppBarLayout) rootView, appBarMainActivity, toolbar);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
