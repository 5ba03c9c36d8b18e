/*
 * Wraps the inflated activity_world_group_list layout and gives typed access to its root, which
 * must be a ConstraintLayout. inflate creates the views and hands them to bind, which only checks
 * and casts the root, since no child views are held.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calsaro.app.R;

public final class ActivityWorldGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWorldGroupListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from the parent's
    // layout params, while attaching stays under this method's control; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_world_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorldGroupListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWorldGroupListBinding((ConstraintLayout) rootView);
  }
}
