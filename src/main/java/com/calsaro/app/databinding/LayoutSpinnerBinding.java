/*
 * Holds the root of the layout_spinner layout and its relativeLayoutA, txtTitle and viewLine
 * children. Both inflate overloads build the tree and pass it to bind. bind looks up the three
 * children by id, in order, and either returns the binding or throws with the first missing id's
 * name. LayoutSpinnerShopBinding looks up the same three ids, but in the layout_spinner_shop
 * layout.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;

public final class LayoutSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayoutA;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewLine;

  private LayoutSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutA, @NonNull TextView txtTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.relativeLayoutA = relativeLayoutA;
    this.txtTitle = txtTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the result is the layout root. Adding to parent
    // happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The block exits early at the first null lookup with id still set to that view's id. For
    // example, a missing txt_title leaves id as R.id.txt_title, and view_line is never searched.
    missingId: {
      id = R.id.relative_layout_a;
      RelativeLayout relativeLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutA == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; another root type throws
      // ClassCastException.
      return new LayoutSpinnerBinding((RelativeLayout) rootView, relativeLayoutA, txtTitle,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
