/*
 * Gives typed access to the eleven views the journals screen layout must contain, under a
 * CoordinatorLayout root. inflate builds R.layout.activity_main_journals and hands its root to
 * bind; callers with a tree already inflated call bind directly. bind resolves each child by id in
 * field-name order and stops with an exception at the first one missing. As a result the private
 * constructor only ever receives non-null views, and every public field is set once.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMainJournalsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarMainActivity;

  @NonNull
  public final CardView cardAnswerQuestion;

  @NonNull
  public final CardView cardFreePub;

  @NonNull
  public final CardView cardLivingSoberly;

  @NonNull
  public final CardView cardSalePub;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout relDailyReflection;

  @NonNull
  public final RelativeLayout relMeetings;

  /**
   * Typed as the androidx.appcompat Toolbar, so a framework android.widget.Toolbar under
   * R.id.toolbar would fail the assignment cast in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Plain View type: any view class under R.id.view_daily_reflection satisfies the lookup.
   */
  @NonNull
  public final View viewDailyReflection;

  @NonNull
  public final View viewMeetings;

  private ActivityMainJournalsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarMainActivity, @NonNull CardView cardAnswerQuestion,
      @NonNull CardView cardFreePub, @NonNull CardView cardLivingSoberly,
      @NonNull CardView cardSalePub, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout relDailyReflection, @NonNull RelativeLayout relMeetings,
      @NonNull Toolbar toolbar, @NonNull View viewDailyReflection, @NonNull View viewMeetings) {
    this.rootView = rootView;
    this.appBarMainActivity = appBarMainActivity;
    this.cardAnswerQuestion = cardAnswerQuestion;
    this.cardFreePub = cardFreePub;
    this.cardLivingSoberly = cardLivingSoberly;
    this.cardSalePub = cardSalePub;
    this.nestedScrollView = nestedScrollView;
    this.relDailyReflection = relDailyReflection;
    this.relMeetings = relMeetings;
    this.toolbar = toolbar;
    this.viewDailyReflection = viewDailyReflection;
    this.viewMeetings = viewMeetings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainJournalsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no LayoutParams from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than parent;
    // parent, when given, only supplies LayoutParams. attachToParent true with a null parent
    // throws NullPointerException at addView below.
    View root = inflater.inflate(R.layout.activity_main_journals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainJournalsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // id is reassigned before every lookup, so breaking out leaves it holding the first missing
    // view's id. If card_free_pub and card_sale_pub are both absent, the message names
    // card_free_pub because it is checked first.
    missingId: {
      id = R.id.app_bar_main_activity;
      // findChildViewById has a generic return type, so a view of the wrong class under this id
      // throws ClassCastException at this assignment rather than yielding null.
      AppBarLayout appBarMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainActivity == null) {
        break missingId;
      }

      id = R.id.card_answer_question;
      CardView cardAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cardAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.card_free_pub;
      CardView cardFreePub = ViewBindings.findChildViewById(rootView, id);
      if (cardFreePub == null) {
        break missingId;
      }

      id = R.id.card_living_soberly;
      CardView cardLivingSoberly = ViewBindings.findChildViewById(rootView, id);
      if (cardLivingSoberly == null) {
        break missingId;
      }

      id = R.id.card_sale_pub;
      CardView cardSalePub = ViewBindings.findChildViewById(rootView, id);
      if (cardSalePub == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rel_daily_reflection;
      RelativeLayout relDailyReflection = ViewBindings.findChildViewById(rootView, id);
      if (relDailyReflection == null) {
        break missingId;
      }

      id = R.id.rel_meetings;
      RelativeLayout relMeetings = ViewBindings.findChildViewById(rootView, id);
      if (relMeetings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_daily_reflection;
      View viewDailyReflection = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyReflection == null) {
        break missingId;
      }

      id = R.id.view_meetings;
      View viewMeetings = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetings == null) {
        break missingId;
      }

      // The root cast comes last here, so a root that is not a CoordinatorLayout is only detected,
      // as a ClassCastException, after all eleven lookups succeed.
      return new ActivityMainJournalsBinding((CoordinatorLayout) rootView, appBarMainActivity,
          cardAnswerQuestion, cardFreePub, cardLivingSoberly, cardSalePub, nestedScrollView,
          relDailyReflection, relMeetings, toolbar, viewDailyReflection, viewMeetings);
    }
    // Resolves the id to its resource name, such as package:id/toolbar, for the message. The
    // thrown type is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
