/*
 * Holds the root of the layout_offline_group_item layout and nine child views. Both inflate
 * overloads build the tree and send it to bind. bind fetches each child by id in the order the
 * fields are declared. With every child present, bind builds the binding around a
 * CoordinatorLayout root. Otherwise it throws an exception whose message carries the resource name
 * of the first id that was not found. Several of the ids, such as image, lyt_parent and view_line,
 * are the same ones that LayoutNewsItemBinding looks up in its own layout.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;

public final class LayoutOfflineGroupItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton imgNext;

  @NonNull
  public final LinearLayout linearGroupInfo;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView txtAddressTitle;

  @NonNull
  public final TextView txtCityTitle;

  @NonNull
  public final TextView txtCommaCity;

  @NonNull
  public final TextView txtGroupTitle;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that each
   * argument is a found, non-null view.
   */
  private LayoutOfflineGroupItemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView image, @NonNull ImageButton imgNext,
      @NonNull LinearLayout linearGroupInfo, @NonNull LinearLayout lytParent,
      @NonNull TextView txtAddressTitle, @NonNull TextView txtCityTitle,
      @NonNull TextView txtCommaCity, @NonNull TextView txtGroupTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.image = image;
    this.imgNext = imgNext;
    this.linearGroupInfo = linearGroupInfo;
    this.lytParent = lytParent;
    this.txtAddressTitle = txtAddressTitle;
    this.txtCityTitle = txtCityTitle;
    this.txtCommaCity = txtCommaCity;
    this.txtGroupTitle = txtGroupTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so root is always the layout's own top view. The
    // parent, when given, only supplies layout params. The explicit addView below attaches the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_offline_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineGroupItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // id is overwritten before each search. That way the break always leaves id holding the
    // resource that came back null, and the code after the block can report it.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_next;
      // The lookup result is cast to the declared type on assignment. If img_next exists but is
      // not an ImageButton, this throws ClassCastException instead of taking the missing-view
      // path.
      ImageButton imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.linear_group_info;
      LinearLayout linearGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearGroupInfo == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.txt_address_title;
      TextView txtAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressTitle == null) {
        break missingId;
      }

      id = R.id.txt_city_title;
      TextView txtCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCityTitle == null) {
        break missingId;
      }

      id = R.id.txt_comma_city;
      TextView txtCommaCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCommaCity == null) {
        break missingId;
      }

      id = R.id.txt_group_title;
      TextView txtGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All nine children were found at this point. A root that is not a CoordinatorLayout still
      // fails here with ClassCastException.
      return new LayoutOfflineGroupItemBinding((CoordinatorLayout) rootView, image, imgNext,
          linearGroupInfo, lytParent, txtAddressTitle, txtCityTitle, txtCommaCity, txtGroupTitle,
          viewLine);
    }
    // For example, if only txt_comma_city is absent, the first six lookups pass. id then stops at
    // R.id.txt_comma_city, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
