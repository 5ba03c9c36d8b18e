/*
 * Holds typed references to the views of the activity_newcommers layout, so callers use a field
 * instead of looking a view up by id. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up fifteen views by id and passes them, with the root cast to
 * CoordinatorLayout, to the private constructor. Because the constructor is private, bind is the
 * only way an instance is made, and it either returns a binding whose fields are all non-null or
 * throws naming the first view it could not find.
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

public final class ActivityNewcommersBinding implements ViewBinding {
  /**
   * The top of the view tree, exposed only through getRoot. bind casts it to CoordinatorLayout, so
   * a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarMainActivity;

  @NonNull
  public final CardView cardAnswerQuestion;

  @NonNull
  public final CardView cardLivingSoberly;

  @NonNull
  public final CardView cardPoshtibanyGamHayati;

  @NonNull
  public final CardView cardTazavaredanMiporsand;

  @NonNull
  public final CardView cardToNewcommers;

  @NonNull
  public final CardView cardWelcome;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * relDailyReflection, relMeetings and relNewcommers each pair by suffix with a plain View field
   * below. bind looks up all six separately and requires every one of them.
   */
  @NonNull
  public final RelativeLayout relDailyReflection;

  @NonNull
  public final RelativeLayout relMeetings;

  @NonNull
  public final RelativeLayout relNewcommers;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewDailyReflection;

  @NonNull
  public final View viewMeetings;

  @NonNull
  public final View viewNewcommers;

  /**
   * Only stores references. bind has already null-checked every argument before calling, so no
   * check is repeated here.
   */
  private ActivityNewcommersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarMainActivity, @NonNull CardView cardAnswerQuestion,
      @NonNull CardView cardLivingSoberly, @NonNull CardView cardPoshtibanyGamHayati,
      @NonNull CardView cardTazavaredanMiporsand, @NonNull CardView cardToNewcommers,
      @NonNull CardView cardWelcome, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout relDailyReflection, @NonNull RelativeLayout relMeetings,
      @NonNull RelativeLayout relNewcommers, @NonNull Toolbar toolbar,
      @NonNull View viewDailyReflection, @NonNull View viewMeetings, @NonNull View viewNewcommers) {
    this.rootView = rootView;
    this.appBarMainActivity = appBarMainActivity;
    this.cardAnswerQuestion = cardAnswerQuestion;
    this.cardLivingSoberly = cardLivingSoberly;
    this.cardPoshtibanyGamHayati = cardPoshtibanyGamHayati;
    this.cardTazavaredanMiporsand = cardTazavaredanMiporsand;
    this.cardToNewcommers = cardToNewcommers;
    this.cardWelcome = cardWelcome;
    this.nestedScrollView = nestedScrollView;
    this.relDailyReflection = relDailyReflection;
    this.relMeetings = relMeetings;
    this.relNewcommers = relNewcommers;
    this.toolbar = toolbar;
    this.viewDailyReflection = viewDailyReflection;
    this.viewMeetings = viewMeetings;
    this.viewNewcommers = viewNewcommers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object bind received, already narrowed to CoordinatorLayout by the cast
    // there.
    return rootView;
  }

  @NonNull
  public static ActivityNewcommersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no layout params from a parent, and the root
    // is left unattached, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewcommersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. LayoutInflater would otherwise
    // return the parent rather than the layout's own root, and bind needs that root. Passing
    // parent still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_newcommers, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewcommersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still holding that
    // view's id, and later views are not searched. For example, if card_welcome is absent, the six
    // lookups before it succeed, id becomes card_welcome, and the exception names card_welcome.
    missingId: {
      id = R.id.app_bar_main_activity;
      AppBarLayout appBarMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainActivity == null) {
        break missingId;
      }

      id = R.id.card_answer_question;
      CardView cardAnswerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cardAnswerQuestion == null) {
        break missingId;
      }

      id = R.id.card_living_soberly;
      CardView cardLivingSoberly = ViewBindings.findChildViewById(rootView, id);
      if (cardLivingSoberly == null) {
        break missingId;
      }

      id = R.id.card_poshtibany_gam_hayati;
      CardView cardPoshtibanyGamHayati = ViewBindings.findChildViewById(rootView, id);
      if (cardPoshtibanyGamHayati == null) {
        break missingId;
      }

      id = R.id.card_Tazavaredan_Miporsand;
      CardView cardTazavaredanMiporsand = ViewBindings.findChildViewById(rootView, id);
      if (cardTazavaredanMiporsand == null) {
        break missingId;
      }

      id = R.id.card_to_newcommers;
      CardView cardToNewcommers = ViewBindings.findChildViewById(rootView, id);
      if (cardToNewcommers == null) {
        break missingId;
      }

      id = R.id.card_welcome;
      CardView cardWelcome = ViewBindings.findChildViewById(rootView, id);
      if (cardWelcome == null) {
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

      id = R.id.rel_newcommers;
      RelativeLayout relNewcommers = ViewBindings.findChildViewById(rootView, id);
      if (relNewcommers == null) {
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

      id = R.id.view_newcommers;
      View viewNewcommers = ViewBindings.findChildViewById(rootView, id);
      if (viewNewcommers == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ActivityNewcommersBinding((CoordinatorLayout) rootView, appBarMainActivity,
          cardAnswerQuestion, cardLivingSoberly, cardPoshtibanyGamHayati, cardTazavaredanMiporsand,
          cardToNewcommers, cardWelcome, nestedScrollView, relDailyReflection, relMeetings,
          relNewcommers, toolbar, viewDailyReflection, viewMeetings, viewNewcommers);
    }
    // getResourceName turns the int id into its readable resource name, so the message shows a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
