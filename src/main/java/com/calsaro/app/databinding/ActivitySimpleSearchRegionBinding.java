/*
 * Binds the region search screen to typed fields. inflate loads
 * R.layout.activity_simple_search_region and passes the root to bind. bind finds nine child views
 * by id and gives them, with the LinearLayout root, to the private constructor. The fields cover a
 * header with two ImageViews, one search button, a Spinner, two layouts and TextView labels. A
 * missing view ends bind with a NullPointerException naming the first absent id, so no binding
 * holds a null field.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Shares ids such as btn_simple_search, img_back and linear_ad_search with
 * ActivitySimpleSearchProvinceBinding. Each bind searches only the root it is given, so the same
 * R.id constants resolve to different views in each layout.
 */
public final class ActivitySimpleSearchRegionBinding implements ViewBinding {
  /**
   * The search button.
   */
  public final MaterialButton btnSimpleSearch;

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
   * The region spinner.
   */
  public final Spinner spinnerRegion;

  /**
   * The advanced search label TextView.
   */
  public final TextView txtAdvancedSearch;

  /**
   * The area TextView.
   */
  public final TextView txtArea;

  /**
   * The root linear layout of the activity.
   */
  private final LinearLayout rootView;

  /**
   * Called only by bind once all nine views are non-null. Parameters of one type, such as the two
   * ImageViews, must stay in declaration order.
   */
  private ActivitySimpleSearchRegionBinding(LinearLayout rootView, MaterialButton btnSimpleSearch,
      RelativeLayout image, ImageView imgBack, ImageView imgSetting, LinearLayout linearAdSearch,
      RelativeLayout relativeLayoutHeader, Spinner spinnerRegion, TextView txtAdvancedSearch,
      TextView txtArea) {
    this.rootView = rootView;
    this.btnSimpleSearch = btnSimpleSearch;
    this.image = image;
    this.imgBack = imgBack;
    this.imgSetting = imgSetting;
    this.linearAdSearch = linearAdSearch;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.spinnerRegion = spinnerRegion;
    this.txtAdvancedSearch = txtAdvancedSearch;
    this.txtArea = txtArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast, not a looked-up child.
    return rootView;
  }

  @NonNull
  public static ActivitySimpleSearchRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleSearchRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root; the parent, if given, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_simple_search_region, parent, false);
    if (attachToParent) {
      // NullPointerException results if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleSearchRegionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Nine lookups run in field order. A layout missing both spinner_region and txt_area stops at
    // spinner_region, the seventh, and only that id is reported.
    missingId: {
      id = R.id.btn_simple_search;
      MaterialButton btnSimpleSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpleSearch == null) {
        break missingId;
      }

      id = R.id.image;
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

      id = R.id.spinner_region;
      // bind only finds the Spinner; it sets no adapter or selection, so those stay as the layout
      // defines them.
      Spinner spinnerRegion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegion == null) {
        break missingId;
      }

      id = R.id.txt_advanced_search;
      TextView txtAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvancedSearch == null) {
        break missingId;
      }

      id = R.id.txt_area;
      TextView txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivitySimpleSearchRegionBinding((LinearLayout) rootView, btnSimpleSearch, image,
          imgBack, imgSetting, linearAdSearch, relativeLayoutHeader, spinnerRegion,
          txtAdvancedSearch, txtArea);
    }
    // getResourceName maps the stored integer id to its resource name, so the exception names the
    // exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
