/*
 * Gives typed access to the activity_change_password views: one MaterialButton, one ImageView,
 * three TextInputEditText fields and the root CoordinatorLayout, which is also published as
 * parentView. Either inflate overload creates the tree and passes its root to bind. bind fetches
 * the five children in order, throws a NullPointerException with the resource name of the first
 * absent one, and otherwise builds the binding.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final ImageView imgAddIcon;

  /**
   * Refers to the same CoordinatorLayout as rootView.
   */
  @NonNull
  public final CoordinatorLayout parentView;

  @NonNull
  public final TextInputEditText txtCurrentPass;

  @NonNull
  public final TextInputEditText txtPassword;

  @NonNull
  public final TextInputEditText txtRePassword;

  private ActivityChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull ImageView imgAddIcon,
      @NonNull CoordinatorLayout parentView, @NonNull TextInputEditText txtCurrentPass,
      @NonNull TextInputEditText txtPassword, @NonNull TextInputEditText txtRePassword) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.imgAddIcon = imgAddIcon;
    this.parentView = parentView;
    this.txtCurrentPass = txtCurrentPass;
    this.txtPassword = txtPassword;
    this.txtRePassword = txtRePassword;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag false so root is the layout's own top view, the one bind must
    // receive; the manual addView below attaches it when requested and fails if parent is null.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_edit, img_add_icon, txt_current_pass, txt_password, txt_re_password; if
   * both txt_password and txt_re_password are absent, only txt_password is named in the exception.
   */
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_edit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.img_add_icon;
      ImageView imgAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddIcon == null) {
        break missingId;
      }

      // Cast instead of lookup, since findChildViewById searches only the root's descendants; a
      // root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout parentView = (CoordinatorLayout) rootView;

      id = R.id.txt_current_pass;
      TextInputEditText txtCurrentPass = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentPass == null) {
        break missingId;
      }

      id = R.id.txt_password;
      TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_re_password;
      TextInputEditText txtRePassword = ViewBindings.findChildViewById(rootView, id);
      if (txtRePassword == null) {
        break missingId;
      }

      // All five lookups succeeded, so each constructor argument is non-null.
      return new ActivityChangePasswordBinding((CoordinatorLayout) rootView, btnEdit, imgAddIcon,
          parentView, txtCurrentPass, txtPassword, txtRePassword);
    }
    // Rebuilds a readable name from the numeric id that was current when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
