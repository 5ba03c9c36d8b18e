/*
 * Binds the layout_item layout, rooted at a CoordinatorLayout, to an ImageView, a RelativeLayout
 * and a TextView. Creation runs through inflate and then bind. bind locates the three ids beneath
 * the root in a fixed order and builds the binding only if every one is present; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;

public final class LayoutItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView txtItemTitle;

  private LayoutItemBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imgItem,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView txtItemTitle) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.relativeLayout = relativeLayout;
    this.txtItemTitle = txtItemTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, not parent, and bind then casts
    // that root to CoordinatorLayout.
    View root = inflater.inflate(R.layout.layout_item, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txt_item_title;
      TextView txtItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTitle == null) {
        break missingId;
      }

      return new LayoutItemBinding((CoordinatorLayout) rootView, imgItem, relativeLayout,
          txtItemTitle);
    }
    // Only reachable through a break; turning id into its resource name makes the message
    // readable, for example one ending in id/txt_item_title if that view were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
