/*
 * Binds the dialog_choose_item layout: a CoordinatorLayout root with a close image, a close
 * container, a RecyclerView, a search EditText and a title. inflate builds the tree and passes it
 * to bind. bind finds all five children by id in a fixed order and either returns a binding with
 * every field non-null or throws naming the first id not found.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;

public final class DialogChooseItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linearClose;

  /**
   * This class sets no adapter or layout manager on it; the binding only holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtTitle;

  private DialogChooseItemBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout linearClose, @NonNull RecyclerView recyclerView,
      @NonNull EditText txtSearch, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.linearClose = linearClose;
    this.recyclerView = recyclerView;
    this.txtSearch = txtSearch;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the returned view is the layout root
    // itself, which bind expects; attaching, if asked for, follows as a separate addView call.
    View root = inflater.inflate(R.layout.dialog_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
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

      // Example: if img_close and linear_close are found but recycler_view is not, the block is
      // left here with id equal to R.id.recycler_view, and txt_search and txt_title are never
      // looked up.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all five children were found.
      return new DialogChooseItemBinding((CoordinatorLayout) rootView, imgClose, linearClose,
          recyclerView, txtSearch, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
