/*
 * Binds the dialog_setting layout, a CoordinatorLayout root with eleven required children: three
 * ImageViews, a LinearLayout, two SwitchCompat toggles and five TextViews. inflate creates the
 * tree and delegates to bind. bind resolves the ids one by one in a fixed order and constructs the
 * binding only when all eleven are found; otherwise it throws naming the first missing id. The
 * binding holds references only, and reading or setting switch state and text is left to callers
 * through the public fields.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;

public final class DialogSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as CoordinatorLayout so callers
   * need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgCity;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgProvince;

  @NonNull
  public final LinearLayout linearClose;

  /**
   * Both switch fields are typed SwitchCompat; bind's lookup returns whatever view carries the id,
   * so a layout that declares a different widget under that id fails on assignment with
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchDailyNotification;

  @NonNull
  public final SwitchCompat switchNewsNotification;

  @NonNull
  public final TextView txtChooseDefaultItem;

  @NonNull
  public final TextView txtCityHint;

  @NonNull
  public final TextView txtProvinceHint;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVillageHint;

  private DialogSettingBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imgCity,
      @NonNull ImageView imgClose, @NonNull ImageView imgProvince,
      @NonNull LinearLayout linearClose, @NonNull SwitchCompat switchDailyNotification,
      @NonNull SwitchCompat switchNewsNotification, @NonNull TextView txtChooseDefaultItem,
      @NonNull TextView txtCityHint, @NonNull TextView txtProvinceHint, @NonNull TextView txtTitle,
      @NonNull TextView txtVillageHint) {
    this.rootView = rootView;
    this.imgCity = imgCity;
    this.imgClose = imgClose;
    this.imgProvince = imgProvince;
    this.linearClose = linearClose;
    this.switchDailyNotification = switchDailyNotification;
    this.switchNewsNotification = switchNewsNotification;
    this.txtChooseDefaultItem = txtChooseDefaultItem;
    this.txtCityHint = txtCityHint;
    this.txtProvinceHint = txtProvinceHint;
    this.txtTitle = txtTitle;
    this.txtVillageHint = txtVillageHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attach; the caller gets a detached tree whose root
   * lacks parent layout params.
   */
  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the return value the inflated root itself; with true, LayoutInflater
    // would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared, so when several views are missing, only
    // the first in this order appears in the exception.
    missingId: {
      id = R.id.img_city;
      ImageView imgCity = ViewBindings.findChildViewById(rootView, id);
      if (imgCity == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_province;
      ImageView imgProvince = ViewBindings.findChildViewById(rootView, id);
      if (imgProvince == null) {
        break missingId;
      }

      id = R.id.linear_close;
      LinearLayout linearClose = ViewBindings.findChildViewById(rootView, id);
      if (linearClose == null) {
        break missingId;
      }

      id = R.id.switch_daily_notification;
      SwitchCompat switchDailyNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchDailyNotification == null) {
        break missingId;
      }

      id = R.id.switch_news_notification;
      SwitchCompat switchNewsNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNewsNotification == null) {
        break missingId;
      }

      id = R.id.txt_choose_default_item;
      TextView txtChooseDefaultItem = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseDefaultItem == null) {
        break missingId;
      }

      id = R.id.txt_city_hint;
      TextView txtCityHint = ViewBindings.findChildViewById(rootView, id);
      if (txtCityHint == null) {
        break missingId;
      }

      id = R.id.txt_province_hint;
      TextView txtProvinceHint = ViewBindings.findChildViewById(rootView, id);
      if (txtProvinceHint == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_village_hint;
      TextView txtVillageHint = ViewBindings.findChildViewById(rootView, id);
      if (txtVillageHint == null) {
        break missingId;
      }

      // All eleven references are non-null by this point, matching the NonNull annotations on the
      // fields.
      return new DialogSettingBinding((CoordinatorLayout) rootView, imgCity, imgClose, imgProvince,
          linearClose, switchDailyNotification, switchNewsNotification, txtChooseDefaultItem,
          txtCityHint, txtProvinceHint, txtTitle, txtVillageHint);
    }
    // getResourceName turns the numeric id into its package:type/entry name; it throws
    // Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
