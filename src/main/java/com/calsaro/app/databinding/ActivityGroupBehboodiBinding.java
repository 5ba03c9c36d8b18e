/*
 * Gives typed access to the activity_group_behboodi layout: seven CardView children and a
 * NestedScrollView under a CoordinatorLayout root. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id not found. A returned binding therefore holds non-null
 * references to all eight children, set once when bind runs.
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

/**
 * Instances are created only through bind; the private constructor receives views that bind has
 * already checked for null.
 */
public final class ActivityGroupBehboodiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardDoaGh3;

  @NonNull
  public final CardView cardDoaGh7;

  @NonNull
  public final CardView cardFutureVision;

  @NonNull
  public final CardView cardHowItWork;

  @NonNull
  public final CardView cardTwelveSteps;

  @NonNull
  public final CardView cardTwelveTradition;

  @NonNull
  public final CardView cardVadeh12;

  /**
   * Found by id like the cards, so it must sit below the root rather than be the root itself, or
   * the lookup misses it.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  private ActivityGroupBehboodiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardDoaGh3, @NonNull CardView cardDoaGh7, @NonNull CardView cardFutureVision,
      @NonNull CardView cardHowItWork, @NonNull CardView cardTwelveSteps,
      @NonNull CardView cardTwelveTradition, @NonNull CardView cardVadeh12,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.cardDoaGh3 = cardDoaGh3;
    this.cardDoaGh7 = cardDoaGh7;
    this.cardFutureVision = cardFutureVision;
    this.cardHowItWork = cardHowItWork;
    this.cardTwelveSteps = cardTwelveSteps;
    this.cardTwelveTradition = cardTwelveTradition;
    this.cardVadeh12 = cardVadeh12;
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * Returns the root with its CoordinatorLayout type, as ViewBinding requires a root view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout parameters derived
   * from a parent.
   */
  @NonNull
  public static ActivityGroupBehboodiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the root is added at most once, through addView.
   * A true flag with a null parent would call addView on null, so callers that attach must pass a
   * real parent.
   */
  @NonNull
  public static ActivityGroupBehboodiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_behboodi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing. For example, if
   * both card_doa_gh7 and card_twelve_steps are absent, card_doa_gh7 is checked first and named in
   * the exception.
   */
  @NonNull
  public static ActivityGroupBehboodiBinding bind(@NonNull View rootView) {
    // Look up each required child view; break out with its id as soon as one is missing.
    int id;
    missingId: {
      id = R.id.card_Doa_gh3;
      CardView cardDoaGh3 = ViewBindings.findChildViewById(rootView, id);
      if (cardDoaGh3 == null) {
        break missingId;
      }

      id = R.id.card_doa_gh7;
      CardView cardDoaGh7 = ViewBindings.findChildViewById(rootView, id);
      if (cardDoaGh7 == null) {
        break missingId;
      }

      id = R.id.card_Future_vision;
      CardView cardFutureVision = ViewBindings.findChildViewById(rootView, id);
      if (cardFutureVision == null) {
        break missingId;
      }

      id = R.id.card_how_it_work;
      CardView cardHowItWork = ViewBindings.findChildViewById(rootView, id);
      if (cardHowItWork == null) {
        break missingId;
      }

      id = R.id.card_twelve_steps;
      CardView cardTwelveSteps = ViewBindings.findChildViewById(rootView, id);
      if (cardTwelveSteps == null) {
        break missingId;
      }

      id = R.id.card_twelve_tradition;
      CardView cardTwelveTradition = ViewBindings.findChildViewById(rootView, id);
      if (cardTwelveTradition == null) {
        break missingId;
      }

      id = R.id.card_vadeh12;
      CardView cardVadeh12 = ViewBindings.findChildViewById(rootView, id);
      if (cardVadeh12 == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The cast of the root to CoordinatorLayout happens only after all eight lookups pass; a
      // root of another type fails here with ClassCastException.
      return new ActivityGroupBehboodiBinding((CoordinatorLayout) rootView, cardDoaGh3,
          cardDoaGh7, cardFutureVision, cardHowItWork, cardTwelveSteps, cardTwelveTradition,
          cardVadeh12, nestedScrollView);
    }
    // Turns the id left in the variable by the last attempted lookup into its resource name for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
