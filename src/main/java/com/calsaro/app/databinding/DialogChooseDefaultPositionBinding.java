/*
 * Binds the dialog_choose_default_position layout, a CoordinatorLayout root with an accept button,
 * a close image, a close container, three selection text views and a title. bind looks up the
 * seven children in a fixed order and stops at the first one absent. The binding is built, and the
 * root cast, only after all are found. Both inflate forms end in bind, so the same checks apply
 * either way.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;

public final class DialogChooseDefaultPositionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like the other view fields, it is final and set once in the constructor, so it keeps pointing
   * at the view found at bind time.
   */
  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linearClose;

  @NonNull
  public final TextView txtChooseDefaultCity;

  @NonNull
  public final TextView txtChooseDefaultProvince;

  @NonNull
  public final TextView txtChooseDefaultVillage;

  @NonNull
  public final TextView txtTitle;

  private DialogChooseDefaultPositionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAccept, @NonNull ImageView imgClose,
      @NonNull LinearLayout linearClose, @NonNull TextView txtChooseDefaultCity,
      @NonNull TextView txtChooseDefaultProvince, @NonNull TextView txtChooseDefaultVillage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.imgClose = imgClose;
    this.linearClose = linearClose;
    this.txtChooseDefaultCity = txtChooseDefaultCity;
    this.txtChooseDefaultProvince = txtChooseDefaultProvince;
    this.txtChooseDefaultVillage = txtChooseDefaultVillage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDefaultPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding over a fresh view tree. With attachToParent true the root is added as the
   * parent's last child, which requires parent to be non-null.
   */
  @NonNull
  public static DialogChooseDefaultPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_default_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDefaultPositionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    // The root is cast only at the return, so a missing child is reported first. A root that is
    // not a CoordinatorLayout throws ClassCastException only after all seven lookups succeed.
    missingId: {
      id = R.id.btn_accept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linear_close;
      LinearLayout linearClose = ViewBindings.findChildViewById(rootView, id);
      if (linearClose == null) {
        break missingId;
      }

      // The three choose-default text views are looked up as city, then province, then village. If
      // both province and village are missing, the message names province, the first of them
      // reached.
      id = R.id.txt_choose_default_city;
      TextView txtChooseDefaultCity = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseDefaultCity == null) {
        break missingId;
      }

      id = R.id.txt_choose_default_province;
      TextView txtChooseDefaultProvince = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseDefaultProvince == null) {
        break missingId;
      }

      id = R.id.txt_choose_default_village;
      TextView txtChooseDefaultVillage = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseDefaultVillage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogChooseDefaultPositionBinding((CoordinatorLayout) rootView, btnAccept,
          imgClose, linearClose, txtChooseDefaultCity, txtChooseDefaultProvince,
          txtChooseDefaultVillage, txtTitle);
    }
    // Reached only through a break; id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
