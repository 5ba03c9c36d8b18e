/*
 * Binds the activity_group_list layout under a RelativeLayout root. It exposes a map view from
 * org.neshan.ui, an app bar, a toolbar, a floating GPS button, and two parallel search rows named
 * keshvari and khadamati, each backed by a LinearLayout, an ImageView and a TextView. Inflation
 * ends in bind, which resolves each child by id in a fixed order and throws a NullPointerException
 * naming the first missing id; container is not looked up because it is the root itself. The
 * binding only holds references, and map setup, search handling and location requests are left to
 * the code that uses it.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.neshan.ui.MapView;

/**
 * Its root type is RelativeLayout, and getRoot returns it with that type.
 */
public final class ActivityGroupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FloatingActionButton btnGpsLocation;

  /**
   * Declared as an ImageView although named as a button; the layout must declare an ImageView or a
   * subclass here for bind to succeed.
   */
  @NonNull
  public final ImageView btnSearchKeshvari;

  @NonNull
  public final ImageView btnSearchKhadamati;

  /**
   * The same object as rootView, taken by casting the root rather than by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout linearSearchKeshvari;

  @NonNull
  public final LinearLayout linearSearchKhadamati;

  /**
   * A map view from the org.neshan.ui library, bound like any other child; its lifecycle and
   * camera are not touched here.
   */
  @NonNull
  public final MapView mapNeshan;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtSearchKeshvari;

  @NonNull
  public final TextView txtSearchKhadamati;

  private ActivityGroupListBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FloatingActionButton btnGpsLocation, @NonNull ImageView btnSearchKeshvari,
      @NonNull ImageView btnSearchKhadamati, @NonNull RelativeLayout container,
      @NonNull LinearLayout linearSearchKeshvari, @NonNull LinearLayout linearSearchKhadamati,
      @NonNull MapView mapNeshan, @NonNull Toolbar toolbar, @NonNull TextView txtSearchKeshvari,
      @NonNull TextView txtSearchKhadamati) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnGpsLocation = btnGpsLocation;
    this.btnSearchKeshvari = btnSearchKeshvari;
    this.btnSearchKhadamati = btnSearchKhadamati;
    this.container = container;
    this.linearSearchKeshvari = linearSearchKeshvari;
    this.linearSearchKhadamati = linearSearchKhadamati;
    this.mapNeshan = mapNeshan;
    this.toolbar = toolbar;
    this.txtSearchKeshvari = txtSearchKeshvari;
    this.txtSearchKhadamati = txtSearchKhadamati;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment.
   */
  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since it receives the root through
   * addView after inflation.
   */
  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked from appbar through txt_search_khadamati, and the first one absent is named.
   * For example, a layout without both mapNeshan and toolbar fails on mapNeshan.
   */
  @NonNull
  public static ActivityGroupListBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with its id as soon as one is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_gpsLocation;
      FloatingActionButton btnGpsLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnGpsLocation == null) {
        break missingId;
      }

      id = R.id.btn_search_keshvari;
      ImageView btnSearchKeshvari = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchKeshvari == null) {
        break missingId;
      }

      id = R.id.btn_search_khadamati;
      ImageView btnSearchKhadamati = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchKhadamati == null) {
        break missingId;
      }

      // The cast runs only after the four button and icon lookups succeed. If the root is not a
      // RelativeLayout, a ClassCastException is thrown here instead of the missing-id error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.linear_search_keshvari;
      LinearLayout linearSearchKeshvari = ViewBindings.findChildViewById(rootView, id);
      if (linearSearchKeshvari == null) {
        break missingId;
      }

      id = R.id.linear_search_khadamati;
      LinearLayout linearSearchKhadamati = ViewBindings.findChildViewById(rootView, id);
      if (linearSearchKhadamati == null) {
        break missingId;
      }

      id = R.id.mapNeshan;
      MapView mapNeshan = ViewBindings.findChildViewById(rootView, id);
      if (mapNeshan == null) {
        break missingId;
      }

      // ActivityHistoryBinding also resolves an id named toolbar; each binding searches only below
      // its own root, so the two do not collide.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_search_keshvari;
      TextView txtSearchKeshvari = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchKeshvari == null) {
        break missingId;
      }

      id = R.id.txt_search_khadamati;
      TextView txtSearchKhadamati = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchKhadamati == null) {
        break missingId;
      }

      return new ActivityGroupListBinding((RelativeLayout) rootView, appbar, btnGpsLocation,
          btnSearchKeshvari, btnSearchKhadamati, container, linearSearchKeshvari,
          linearSearchKhadamati, mapNeshan, toolbar, txtSearchKeshvari, txtSearchKhadamati);
    }
    // id still holds the lookup that broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
