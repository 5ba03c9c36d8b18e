/*
 * Gives typed access to the views of the activity_news_details layout: one MaterialButton, one
 * CardView and five TextViews under a CoordinatorLayout root. inflate creates the tree and always
 * ends in bind. bind resolves each view by id in a fixed order and constructs the binding only
 * when all seven are present; otherwise it throws naming the first missing one.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final TextView textViewDateLabel;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtSubject;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance passes through bind's checks. It stores the references as given,
   * without validating them.
   */
  private ActivityNewsDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnMore, @NonNull CardView cardFirst,
      @NonNull TextView textViewDateLabel, @NonNull TextView txtCategory, @NonNull TextView txtDate,
      @NonNull TextView txtSubject, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.cardFirst = cardFirst;
    this.textViewDateLabel = textViewDateLabel;
    this.txtCategory = txtCategory;
    this.txtDate = txtDate;
    this.txtSubject = txtSubject;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller then places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind needs.
    // The parent, if any, is attached afterwards by addView.
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup and read only after a break, so it identifies the view
    // that was missing. If btn_more is absent, the chain stops at the first check and none of the
    // other six views are searched.
    missingId: {
      id = R.id.btn_more;
      MaterialButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.card_first;
      CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.textViewDateLabel;
      TextView textViewDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateLabel == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_subject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed. A layout with a different
      // root type throws ClassCastException here, even when all seven children were found.
      return new ActivityNewsDetailsBinding((CoordinatorLayout) rootView, btnMore, cardFirst,
          textViewDateLabel, txtCategory, txtDate, txtSubject, txtTitle);
    }
    // Builds the message from the fixed prefix followed by the full resource name of whichever id
    // was set when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
