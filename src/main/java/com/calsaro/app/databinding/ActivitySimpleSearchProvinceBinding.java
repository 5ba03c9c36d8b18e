/*
 * Binds the province search screen to typed fields. inflate loads
 * R.layout.activity_simple_search_province and passes the root to bind. bind resolves 21 child
 * views by id, in the order the fields are declared, and hands them with the LinearLayout root to
 * the private constructor. The views include three MaterialButton and three CardView fields, four
 * CheckBox fields, one editable text input and several TextView labels and layouts. A binding
 * exists only when all 21 views are present; the first absent id ends bind with a
 * NullPointerException naming it.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Some field types differ from what the names suggest: btnAmarJalesat is a CardView and image is a
 * RelativeLayout. Callers get only the methods of those types.
 */
public final class ActivitySimpleSearchProvinceBinding implements ViewBinding {
  /**
   * The statistics card.
   */
  public final CardView btnAmarJalesat;

  /**
   * The search button.
   */
  public final MaterialButton btnSimpleSearch;

  /**
   * The list search button.
   */
  public final MaterialButton btnSimpleSearchList;

  /**
   * The offline search button.
   */
  public final MaterialButton btnSimpleSearchOffline;

  /**
   * The GPS card.
   */
  public final CardView cardGps;

  /**
   * The services card.
   */
  public final CardView cardKhadamati;

  /**
   * The evening checkbox.
   */
  public final CheckBox chkEvening;

  /**
   * The morning checkbox.
   */
  public final CheckBox chkMorning;

  /**
   * The night checkbox.
   */
  public final CheckBox chkNight;

  /**
   * The noon checkbox.
   */
  public final CheckBox chkNoon;

  /**
   * The image layout.
   */
  public final RelativeLayout image;

  /**
   * The back button of the activity's header bar.
   */
  public final ImageView imgBack;

  /**
   * The setting button on the activity's header bar.
   */
  public final ImageView imgSetting;

  /**
   * The advanced search layout.
   */
  public final LinearLayout linearAdSearch;

  /**
   * The header layout.
   */
  public final RelativeLayout relativeLayoutHeader;

  /**
   * The advanced search label TextView.
   */
  public final TextView txtAdvancedSearch;

  /**
   * The input field for alphabetical search.
   */
  public final TextInputEditText txtAlphabetically;

  /**
   * The city TextView.
   */
  public final TextView txtCity;

  /**
   * The gender TextView.
   */
  public final TextView txtGender;

  /**
   * The province TextView.
   */
  public final TextView txtProvince;

  /**
   * The village TextView.
   */
  public final TextView txtVillage;

  /**
   * The root linear layout of the activity.
   */
  private final LinearLayout rootView;

  /**
   * Takes the root plus the 21 views in declaration order. Neighbouring parameters of one type,
   * such as the four CheckBox values, would still compile if swapped, so argument order in bind
   * must match.
   */
  private ActivitySimpleSearchProvinceBinding(LinearLayout rootView, CardView btnAmarJalesat,
      MaterialButton btnSimpleSearch, MaterialButton btnSimpleSearchList,
      MaterialButton btnSimpleSearchOffline, CardView cardGps, CardView cardKhadamati,
      CheckBox chkEvening, CheckBox chkMorning, CheckBox chkNight, CheckBox chkNoon,
      RelativeLayout image, ImageView imgBack, ImageView imgSetting, LinearLayout linearAdSearch,
      RelativeLayout relativeLayoutHeader, TextView txtAdvancedSearch,
      TextInputEditText txtAlphabetically, TextView txtCity, TextView txtGender, TextView txtProvince,
      TextView txtVillage) {
    // The fields are final, so these references cannot be re-pointed after construction.
    this.rootView = rootView;
    this.btnAmarJalesat = btnAmarJalesat;
    this.btnSimpleSearch = btnSimpleSearch;
    this.btnSimpleSearchList = btnSimpleSearchList;
    this.btnSimpleSearchOffline = btnSimpleSearchOffline;
    this.cardGps = cardGps;
    this.cardKhadamati = cardKhadamati;
    this.chkEvening = chkEvening;
    this.chkMorning = chkMorning;
    this.chkNight = chkNight;
    this.chkNoon = chkNoon;
    this.image = image;
    this.imgBack = imgBack;
    this.imgSetting = imgSetting;
    this.linearAdSearch = linearAdSearch;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.txtAdvancedSearch = txtAdvancedSearch;
    this.txtAlphabetically = txtAlphabetically;
    this.txtCity = txtCity;
    this.txtGender = txtGender;
    this.txtProvince = txtProvince;
    this.txtVillage = txtVillage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root's declared type is LinearLayout; bind casts to it, so a layout with a different top
    // element cannot be bound.
    return rootView;
  }

  @NonNull
  public static ActivitySimpleSearchProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleSearchProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the returned view the layout root, which bind needs for its search
    // and its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_simple_search_province, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleSearchProvinceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Of the 21 lookups, a layout lacking both chk_noon and txt_city stops at chk_noon, the tenth
    // check. txt_city is never reached, so only chk_noon is reported.
    missingId: {
      id = R.id.btn_AmarJalesat;
      // The generic result is cast to CardView on assignment. An id that exists but belongs to
      // another widget type throws ClassCastException, not the missing-view exception.
      CardView btnAmarJalesat = ViewBindings.findChildViewById(rootView, id);
      if (btnAmarJalesat == null) {
        break missingId;
      }

      id = R.id.btn_simple_search;
      MaterialButton btnSimpleSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpleSearch == null) {
        break missingId;
      }

      id = R.id.btn_simple_search_list;
      MaterialButton btnSimpleSearchList = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpleSearchList == null) {
        break missingId;
      }

      id = R.id.btn_simple_search_offline;
      MaterialButton btnSimpleSearchOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpleSearchOffline == null) {
        break missingId;
      }

      id = R.id.card_gps;
      CardView cardGps = ViewBindings.findChildViewById(rootView, id);
      if (cardGps == null) {
        break missingId;
      }

      id = R.id.card_khadamati;
      CardView cardKhadamati = ViewBindings.findChildViewById(rootView, id);
      if (cardKhadamati == null) {
        break missingId;
      }

      id = R.id.chk_evening;
      // Each of the four checkboxes is a separate CheckBox with its own checked state, looked up
      // and null-checked on its own.
      CheckBox chkEvening = ViewBindings.findChildViewById(rootView, id);
      if (chkEvening == null) {
        break missingId;
      }

      id = R.id.chk_morning;
      CheckBox chkMorning = ViewBindings.findChildViewById(rootView, id);
      if (chkMorning == null) {
        break missingId;
      }

      id = R.id.chk_night;
      CheckBox chkNight = ViewBindings.findChildViewById(rootView, id);
      if (chkNight == null) {
        break missingId;
      }

      id = R.id.chk_noon;
      CheckBox chkNoon = ViewBindings.findChildViewById(rootView, id);
      if (chkNoon == null) {
        break missingId;
      }

      id = R.id.image;
      // Despite the field name, this lookup expects a RelativeLayout.
      RelativeLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.linear_ad_search;
      LinearLayout linearAdSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearAdSearch == null) {
        break missingId;
      }

      id = R.id.relative_layout_header;
      RelativeLayout relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
        break missingId;
      }

      id = R.id.txt_advanced_search;
      TextView txtAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvancedSearch == null) {
        break missingId;
      }

      id = R.id.txt_alphabetically;
      // Unlike the other txt fields, which are plain TextViews, this is a TextInputEditText, the
      // only editable text view in the binding.
      TextInputEditText txtAlphabetically = ViewBindings.findChildViewById(rootView, id);
      if (txtAlphabetically == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txt_province;
      TextView txtProvince = ViewBindings.findChildViewById(rootView, id);
      if (txtProvince == null) {
        break missingId;
      }

      id = R.id.txt_village;
      TextView txtVillage = ViewBindings.findChildViewById(rootView, id);
      if (txtVillage == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the inflated root is another type.
      // Arguments follow the constructor's declared order.
      return new ActivitySimpleSearchProvinceBinding((LinearLayout) rootView, btnAmarJalesat,
          btnSimpleSearch, btnSimpleSearchList, btnSimpleSearchOffline, cardGps, cardKhadamati,
          chkEvening, chkMorning, chkNight, chkNoon, image, imgBack, imgSetting, linearAdSearch,
          relativeLayoutHeader, txtAdvancedSearch, txtAlphabetically, txtCity, txtGender,
          txtProvince, txtVillage);
    }
    // getResourceName turns the failing integer id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
