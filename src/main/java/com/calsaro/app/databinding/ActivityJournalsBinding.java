/*
 * Binds the views of the activity_journals layout to typed fields: seven cards, a nested scroll
 * view, seven relative layouts and seven plain views, all under a CoordinatorLayout root. Either
 * inflate overload inflates the layout and passes the tree to bind, and bind can also be called on
 * a tree inflated elsewhere. bind looks up all 22 children by id in declaration order and stops at
 * the first absent one, throwing an exception that names it. Because of that check, every field of
 * a returned instance refers to a view that existed in the tree when bind ran.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;

public final class ActivityJournalsBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, as the ViewBinding interface requires; it is the same
   * view object that was passed to bind, after a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardAa;

  @NonNull
  public final CardView cardAnjomanBill;

  @NonNull
  public final CardView cardBavar;

  @NonNull
  public final CardView cardHosyar;

  @NonNull
  public final CardView cardTajrobeNiroOmid;

  @NonNull
  public final CardView cardTwelve;

  @NonNull
  public final CardView cardZabanDel;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout relDailyReflection;

  @NonNull
  public final RelativeLayout relMeetings;

  @NonNull
  public final RelativeLayout relMeetings1;

  @NonNull
  public final RelativeLayout relMeetings3;

  @NonNull
  public final RelativeLayout relMeetings4;

  @NonNull
  public final RelativeLayout relMeetings5;

  @NonNull
  public final RelativeLayout relMeetings6;

  /**
   * Declared as plain View, so callers get only View methods on it unless they cast to a more
   * specific widget type themselves.
   */
  @NonNull
  public final View viewDailyReflection;

  @NonNull
  public final View viewMeetings;

  @NonNull
  public final View viewMeetings1;

  @NonNull
  public final View viewMeetings3;

  @NonNull
  public final View viewMeetings4;

  @NonNull
  public final View viewMeetings5;

  @NonNull
  public final View viewMeetings6;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null before calling this constructor.
   */
  private ActivityJournalsBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cardAa,
      @NonNull CardView cardAnjomanBill, @NonNull CardView cardBavar, @NonNull CardView cardHosyar,
      @NonNull CardView cardTajrobeNiroOmid, @NonNull CardView cardTwelve,
      @NonNull CardView cardZabanDel, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout relDailyReflection, @NonNull RelativeLayout relMeetings,
      @NonNull RelativeLayout relMeetings1, @NonNull RelativeLayout relMeetings3,
      @NonNull RelativeLayout relMeetings4, @NonNull RelativeLayout relMeetings5,
      @NonNull RelativeLayout relMeetings6, @NonNull View viewDailyReflection,
      @NonNull View viewMeetings, @NonNull View viewMeetings1, @NonNull View viewMeetings3,
      @NonNull View viewMeetings4, @NonNull View viewMeetings5, @NonNull View viewMeetings6) {
    this.rootView = rootView;
    this.cardAa = cardAa;
    this.cardAnjomanBill = cardAnjomanBill;
    this.cardBavar = cardBavar;
    this.cardHosyar = cardHosyar;
    this.cardTajrobeNiroOmid = cardTajrobeNiroOmid;
    this.cardTwelve = cardTwelve;
    this.cardZabanDel = cardZabanDel;
    this.nestedScrollView = nestedScrollView;
    this.relDailyReflection = relDailyReflection;
    this.relMeetings = relMeetings;
    this.relMeetings1 = relMeetings1;
    this.relMeetings3 = relMeetings3;
    this.relMeetings4 = relMeetings4;
    this.relMeetings5 = relMeetings5;
    this.relMeetings6 = relMeetings6;
    this.viewDailyReflection = viewDailyReflection;
    this.viewMeetings = viewMeetings;
    this.viewMeetings1 = viewMeetings1;
    this.viewMeetings3 = viewMeetings3;
    this.viewMeetings4 = viewMeetings4;
    this.viewMeetings5 = viewMeetings5;
    this.viewMeetings6 = viewMeetings6;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJournalsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is not attached and receives no layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJournalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater create layout parameters that match it;
    // attachToRoot is always false so that attaching stays a separate, optional step.
    View root = inflater.inflate(R.layout.activity_journals, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a failed lookup in bind leaves the view already added to
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJournalsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each of the 22 lookups, so when a check breaks out of this block it
    // holds the id that was not found. The checks run in a fixed order, and the first missing view
    // wins: if both card_twelve and rel_meetings4 are absent, only card_twelve is reported.
    missingId: {
      id = R.id.card_aa;
      CardView cardAa = ViewBindings.findChildViewById(rootView, id);
      if (cardAa == null) {
        break missingId;
      }

      id = R.id.card_Anjoman_Bill;
      CardView cardAnjomanBill = ViewBindings.findChildViewById(rootView, id);
      if (cardAnjomanBill == null) {
        break missingId;
      }

      id = R.id.card_bavar;
      CardView cardBavar = ViewBindings.findChildViewById(rootView, id);
      if (cardBavar == null) {
        break missingId;
      }

      id = R.id.card_hosyar;
      CardView cardHosyar = ViewBindings.findChildViewById(rootView, id);
      if (cardHosyar == null) {
        break missingId;
      }

      id = R.id.card_tajrobe_niro_omid;
      CardView cardTajrobeNiroOmid = ViewBindings.findChildViewById(rootView, id);
      if (cardTajrobeNiroOmid == null) {
        break missingId;
      }

      id = R.id.card_twelve;
      CardView cardTwelve = ViewBindings.findChildViewById(rootView, id);
      if (cardTwelve == null) {
        break missingId;
      }

      id = R.id.card_zaban_del;
      CardView cardZabanDel = ViewBindings.findChildViewById(rootView, id);
      if (cardZabanDel == null) {
        break missingId;
      }

      // The scroll view is looked up from the root like every other field, so the cards and rows
      // above are found by id wherever they sit in the tree, not only as direct children of this
      // scroll view.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Seven RelativeLayout lookups follow, each with the same null check and break.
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

      id = R.id.rel_meetings1;
      RelativeLayout relMeetings1 = ViewBindings.findChildViewById(rootView, id);
      if (relMeetings1 == null) {
        break missingId;
      }

      id = R.id.rel_meetings3;
      RelativeLayout relMeetings3 = ViewBindings.findChildViewById(rootView, id);
      if (relMeetings3 == null) {
        break missingId;
      }

      id = R.id.rel_meetings4;
      RelativeLayout relMeetings4 = ViewBindings.findChildViewById(rootView, id);
      if (relMeetings4 == null) {
        break missingId;
      }

      id = R.id.rel_meetings5;
      RelativeLayout relMeetings5 = ViewBindings.findChildViewById(rootView, id);
      if (relMeetings5 == null) {
        break missingId;
      }

      id = R.id.rel_meetings6;
      RelativeLayout relMeetings6 = ViewBindings.findChildViewById(rootView, id);
      if (relMeetings6 == null) {
        break missingId;
      }

      // The plain View lookups need no particular widget type, so any view carrying these ids will
      // satisfy them.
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

      id = R.id.view_meetings1;
      View viewMeetings1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetings1 == null) {
        break missingId;
      }

      id = R.id.view_meetings3;
      View viewMeetings3 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetings3 == null) {
        break missingId;
      }

      id = R.id.view_meetings4;
      View viewMeetings4 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetings4 == null) {
        break missingId;
      }

      id = R.id.view_meetings5;
      View viewMeetings5 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetings5 == null) {
        break missingId;
      }

      id = R.id.view_meetings6;
      View viewMeetings6 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetings6 == null) {
        break missingId;
      }

      // The constructor call assigns each found view to its field in the same order as the
      // lookups; the cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityJournalsBinding((CoordinatorLayout) rootView, cardAa, cardAnjomanBill,
          cardBavar, cardHosyar, cardTajrobeNiroOmid, cardTwelve, cardZabanDel, nestedScrollView,
          relDailyReflection, relMeetings, relMeetings1, relMeetings3, relMeetings4, relMeetings5,
          relMeetings6, viewDailyReflection, viewMeetings, viewMeetings1, viewMeetings3,
          viewMeetings4, viewMeetings5, viewMeetings6);
    }
    // Reached only through a break. The numeric id is resolved to its resource name so the
    // exception message shows which of the 22 views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
