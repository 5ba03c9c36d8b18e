/*
 * Binds the views of activity_about_us: a CoordinatorLayout root, seven CardViews and a
 * NestedScrollView. Callers either inflate the layout through one of the inflate overloads or pass
 * an existing root to bind. Both paths end in bind, which looks up all eight children by id in
 * order and calls the private constructor only when each one is present. The binding cannot change
 * once built, and a missing child makes bind throw a NullPointerException carrying that child's
 * resource name.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Root held privately and exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each card below is non-null, because bind returns a binding only after all eight lookups
   * succeed.
   */
  @NonNull
  public final CardView cardContactUs;

  @NonNull
  public final CardView cardDoctorsOpinion;

  @NonNull
  public final CardView cardHistory;

  @NonNull
  public final CardView cardHistoryIran;

  @NonNull
  public final CardView cardLaskerAward;

  @NonNull
  public final CardView cardMazhabiOpinion;

  @NonNull
  public final CardView cardWhatIsAa;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Private so that only bind, having checked every view, can create an instance.
   */
  private ActivityAboutUsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardContactUs, @NonNull CardView cardDoctorsOpinion,
      @NonNull CardView cardHistory, @NonNull CardView cardHistoryIran,
      @NonNull CardView cardLaskerAward, @NonNull CardView cardMazhabiOpinion,
      @NonNull CardView cardWhatIsAa, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.cardContactUs = cardContactUs;
    this.cardDoctorsOpinion = cardDoctorsOpinion;
    this.cardHistory = cardHistory;
    this.cardHistoryIran = cardHistoryIran;
    this.cardLaskerAward = cardLaskerAward;
    this.cardMazhabiOpinion = cardMazhabiOpinion;
    this.cardWhatIsAa = cardWhatIsAa;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so attachment is done only by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // Lookups stop at the first miss; for example, if card_history and card_lasker_award are both
    // missing, the third lookup fails and only card_history is named in the exception.
    missingId: {
      id = R.id.card_contact_us;
      CardView cardContactUs = ViewBindings.findChildViewById(rootView, id);
      if (cardContactUs == null) {
        break missingId;
      }

      id = R.id.card_doctors_opinion;
      CardView cardDoctorsOpinion = ViewBindings.findChildViewById(rootView, id);
      if (cardDoctorsOpinion == null) {
        break missingId;
      }

      id = R.id.card_history;
      CardView cardHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardHistory == null) {
        break missingId;
      }

      id = R.id.card_history_iran;
      CardView cardHistoryIran = ViewBindings.findChildViewById(rootView, id);
      if (cardHistoryIran == null) {
        break missingId;
      }

      id = R.id.card_lasker_award;
      CardView cardLaskerAward = ViewBindings.findChildViewById(rootView, id);
      if (cardLaskerAward == null) {
        break missingId;
      }

      id = R.id.card_mazhabi_opinion;
      CardView cardMazhabiOpinion = ViewBindings.findChildViewById(rootView, id);
      if (cardMazhabiOpinion == null) {
        break missingId;
      }

      id = R.id.card_what_is_aa;
      CardView cardWhatIsAa = ViewBindings.findChildViewById(rootView, id);
      if (cardWhatIsAa == null) {
        break missingId;
      }

      // Each binding searches only under its own root, so a nested_scroll_view id in another
      // layout does not interfere with this lookup.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other type fails this cast before a binding
      // exists.
      return new ActivityAboutUsBinding((CoordinatorLayout) rootView, cardContactUs,
          cardDoctorsOpinion, cardHistory, cardHistoryIran, cardLaskerAward, cardMazhabiOpinion,
          cardWhatIsAa, nestedScrollView);
    }
    // id holds the first id that failed, turned into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
