/*
 * Connects the restore-password layout to typed fields. inflate builds the tree from
 * R.layout.activity_restore_password and passes its root to bind. bind looks up each required
 * child by id and hands them all to the private constructor, so callers read the final fields and
 * use getRoot as the screen's content.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityRestorePasswordBinding implements ViewBinding {
  /**
   * The login button.
   */
  public final MaterialButton btnLogin;

  public final MaterialButton btnRestore;

  public final ImageView imgAddIcon;

  /**
   * The root layout of the activity.
   */
  private final CoordinatorLayout rootView;

  /**
   * Same object as the root: bind casts the root instead of searching for it, so parentView and
   * getRoot() return one instance.
   */
  public final CoordinatorLayout parentView;

  /**
   * The toolbar of the activity.
   */
  public final Toolbar toolbar;

  /**
   * The input field for the user's phone number.
   */
  public final TextInputEditText txtPhoneNum;

  private ActivityRestorePasswordBinding(CoordinatorLayout rootView, MaterialButton btnLogin,
      MaterialButton btnRestore, ImageView imgAddIcon, CoordinatorLayout parentView,
      Toolbar toolbar, TextInputEditText txtPhoneNum) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRestore = btnRestore;
    this.imgAddIcon = imgAddIcon;
    this.parentView = parentView;
    this.toolbar = toolbar;
    this.txtPhoneNum = txtPhoneNum;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the inflated root rather than the parent, and
    // bind can search that root; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_restore_password, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestorePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is written before each lookup, so after a break it holds the absent view's id; a missing
    // view throws instead of yielding a binding with null fields.
    missingId: {
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      MaterialButton btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.img_add_icon;
      ImageView imgAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddIcon == null) {
        break missingId;
      }

      CoordinatorLayout parentView = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_phone_num;
      TextInputEditText txtPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a CoordinatorLayout.
      return new ActivityRestorePasswordBinding((CoordinatorLayout) rootView, btnLogin, btnRestore,
          imgAddIcon, parentView, toolbar, txtPhoneNum);
    }
    // getResourceName turns the integer id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
