/*
 * Binds the views of the activity_edit_user layout to typed, final fields so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or hand an already inflated root straight to bind. bind
 * resolves every required child by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so a returned binding holds a non-null reference in every field.
 * The class has no setters, so its references stay as they were when bind ran.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds one reference per required view of the edit-user layout; instances come only from bind,
 * because the constructor is private.
 */
public final class ActivityEditUserBinding implements ViewBinding {
  /**
   * The inflated CoordinatorLayout root returned by getRoot; parentView refers to this same
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final ImageView imgAddIcon;

  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final ImageView imgCity;

  @NonNull
  public final ImageView imgMobile;

  @NonNull
  public final ImageView imgPostalCode;

  @NonNull
  public final ImageView imgProvince;

  @NonNull
  public final ImageView imgTelephone;

  @NonNull
  public final ImageView imgUsername;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is identical to
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout parentView;

  @NonNull
  public final Spinner spinnerProvince;

  @NonNull
  public final TextInputEditText txtAddress;

  @NonNull
  public final TextInputEditText txtCity;

  @NonNull
  public final TextInputEditText txtMobile;

  @NonNull
  public final TextInputEditText txtPostalCode;

  @NonNull
  public final TextInputEditText txtTelephone;

  @NonNull
  public final TextInputEditText txtUNameFamily;

  /**
   * Only stores views that bind has already resolved; it does no null checks of its own.
   */
  private ActivityEditUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull ImageView imgAddIcon, @NonNull ImageView imgAddress,
      @NonNull ImageView imgCity, @NonNull ImageView imgMobile, @NonNull ImageView imgPostalCode,
      @NonNull ImageView imgProvince, @NonNull ImageView imgTelephone,
      @NonNull ImageView imgUsername, @NonNull CoordinatorLayout parentView,
      @NonNull Spinner spinnerProvince, @NonNull TextInputEditText txtAddress,
      @NonNull TextInputEditText txtCity, @NonNull TextInputEditText txtMobile,
      @NonNull TextInputEditText txtPostalCode, @NonNull TextInputEditText txtTelephone,
      @NonNull TextInputEditText txtUNameFamily) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.imgAddIcon = imgAddIcon;
    this.imgAddress = imgAddress;
    this.imgCity = imgCity;
    this.imgMobile = imgMobile;
    this.imgPostalCode = imgPostalCode;
    this.imgProvince = imgProvince;
    this.imgTelephone = imgTelephone;
    this.imgUsername = imgUsername;
    this.parentView = parentView;
    this.spinnerProvince = spinnerProvince;
    this.txtAddress = txtAddress;
    this.txtCity = txtCity;
    this.txtMobile = txtMobile;
    this.txtPostalCode = txtPostalCode;
    this.txtTelephone = txtTelephone;
    this.txtUNameFamily = txtUNameFamily;
  }

  /**
   * Returns the layout's own root type rather than plain View, so callers can use it as a
   * CoordinatorLayout without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; because it passes null and false, the addView branch of
   * the three-argument overload is never reached.
   */
  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout parameters suited to it, and
   * attaching happens through an explicit addView before binding. A true attachToParent therefore
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose children carry the edit-user ids. The labeled block gives all failures
   * one exit path: if img_city is missing, id still holds R.id.img_city when the block is left, so
   * the message names that resource.
   */
  @NonNull
  public static ActivityEditUserBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with its id as soon as one is missing.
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

      id = R.id.img_address;
      ImageView imgAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgAddress == null) {
        break missingId;
      }

      id = R.id.img_city;
      ImageView imgCity = ViewBindings.findChildViewById(rootView, id);
      if (imgCity == null) {
        break missingId;
      }

      id = R.id.img_mobile;
      ImageView imgMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgMobile == null) {
        break missingId;
      }

      id = R.id.img_postal_code;
      ImageView imgPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (imgPostalCode == null) {
        break missingId;
      }

      id = R.id.img_province;
      ImageView imgProvince = ViewBindings.findChildViewById(rootView, id);
      if (imgProvince == null) {
        break missingId;
      }

      id = R.id.img_telephone;
      ImageView imgTelephone = ViewBindings.findChildViewById(rootView, id);
      if (imgTelephone == null) {
        break missingId;
      }

      id = R.id.img_username;
      ImageView imgUsername = ViewBindings.findChildViewById(rootView, id);
      if (imgUsername == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the lookup helper searches the root's
      // children. A root that is not a CoordinatorLayout throws ClassCastException here, after the
      // image lookups have passed.
      CoordinatorLayout parentView = (CoordinatorLayout) rootView;

      id = R.id.spinner_province;
      Spinner spinnerProvince = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProvince == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextInputEditText txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextInputEditText txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      TextInputEditText txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_postal_code;
      TextInputEditText txtPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPostalCode == null) {
        break missingId;
      }

      id = R.id.txt_telephone;
      TextInputEditText txtTelephone = ViewBindings.findChildViewById(rootView, id);
      if (txtTelephone == null) {
        break missingId;
      }

      id = R.id.txt_u_name_family;
      TextInputEditText txtUNameFamily = ViewBindings.findChildViewById(rootView, id);
      if (txtUNameFamily == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so each constructor argument is non-null.
      return new ActivityEditUserBinding((CoordinatorLayout) rootView, btnEdit, imgAddIcon,
          imgAddress, imgCity, imgMobile, imgPostalCode, imgProvince, imgTelephone, imgUsername,
          parentView, spinnerProvince, txtAddress, txtCity, txtMobile, txtPostalCode, txtTelephone,
          txtUNameFamily);
    }
    // Code after the block runs only after a break, and this turns the failed numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
