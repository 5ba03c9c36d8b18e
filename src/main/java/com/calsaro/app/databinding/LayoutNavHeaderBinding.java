/*
 * Holds the root of the layout_nav_header layout together with its navigationHeaderImage and
 * textViewVer child views. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id, in field order, and either returns a binding or throws with the name
 * of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;

public final class LayoutNavHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView navigationHeaderImage;

  @NonNull
  public final TextView textViewVer;

  private LayoutNavHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView navigationHeaderImage, @NonNull TextView textViewVer) {
    this.rootView = rootView;
    this.navigationHeaderImage = navigationHeaderImage;
    this.textViewVer = textViewVer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the inflated root itself. The parent
    // still supplies layout params for it, and attaching is done separately below. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavHeaderBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view. For
    // example, if the image is found but text_view_ver is not, id ends as R.id.text_view_ver.
    missingId: {
      id = R.id.navigation_header_image;
      ImageView navigationHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderImage == null) {
        break missingId;
      }

      id = R.id.text_view_ver;
      TextView textViewVer = ViewBindings.findChildViewById(rootView, id);
      if (textViewVer == null) {
        break missingId;
      }

      // rootView must really be a RelativeLayout; any other root type throws ClassCastException
      // here even when both children were found.
      return new LayoutNavHeaderBinding((RelativeLayout) rootView, navigationHeaderImage,
          textViewVer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
