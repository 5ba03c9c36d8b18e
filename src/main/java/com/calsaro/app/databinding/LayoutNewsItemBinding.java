/*
 * Holds the root of the layout_news_item layout and seven child views found by id. Both inflate
 * overloads create the tree and hand it to bind. bind checks the children one at a time in a fixed
 * order. If all are present, bind passes them with the cast root to the private constructor.
 * Otherwise it stops at the first absent child and throws an exception naming that child's
 * resource.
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

/**
 * The constructor sets every field once from views that bind has already found, so no field is
 * null on a built instance.
 */
public final class LayoutNewsItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final TextView textViewDateLabel;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtNewsCategory;

  @NonNull
  public final TextView txtNewsTitle;

  @NonNull
  public final View viewLine;

  private LayoutNewsItemBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout lytParent, @NonNull TextView textViewDateLabel,
      @NonNull TextView txtDate, @NonNull TextView txtNewsCategory, @NonNull TextView txtNewsTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.image = image;
    this.lytParent = lytParent;
    this.textViewDateLabel = textViewDateLabel;
    this.txtDate = txtDate;
    this.txtNewsCategory = txtNewsCategory;
    this.txtNewsTitle = txtNewsTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes have no container to be resolved
    // against. The view is also not attached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the binding always wraps the inflated root
    // rather than the parent. Adding the view to parent happens only when asked. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups stop at the first miss and report only that one. For example, if image and
    // lyt_parent exist but textViewDateLabel does not, the block breaks with id equal to
    // R.id.textViewDateLabel, and the later ids are never searched.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.textViewDateLabel;
      TextView textViewDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateLabel == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_news_category;
      TextView txtNewsCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtNewsCategory == null) {
        break missingId;
      }

      id = R.id.txt_news_title;
      TextView txtNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNewsTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded. The cast still requires
      // rootView to be a CoordinatorLayout, or it throws ClassCastException.
      return new LayoutNewsItemBinding((CoordinatorLayout) rootView, image, lytParent,
          textViewDateLabel, txtDate, txtNewsCategory, txtNewsTitle, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message. It
    // throws Resources.NotFoundException if the id is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
