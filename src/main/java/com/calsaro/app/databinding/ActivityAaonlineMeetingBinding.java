/*
 * Holds typed references to the views of the activity_aaonline_meeting layout, whose root is a
 * CoordinatorLayout containing a NestedScrollView, five CardViews, five RelativeLayouts and five
 * plain Views. Either inflate overload builds the view tree and passes its root to bind; bind can
 * also be called directly on an already inflated root. bind looks up every required child by id in
 * a fixed order and hands them all to the private constructor. All references are final and set
 * once, and if any lookup finds nothing, no binding is produced and bind throws naming that id.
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

public final class ActivityAaonlineMeetingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the single method the ViewBinding interface
   * declares.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is non-null in practice because bind refuses to construct the binding
   * unless each lookup returned a view.
   */
  @NonNull
  public final CardView cardAboutonlinemeeting;

  @NonNull
  public final CardView cardOnlinemeetinglinks1;

  @NonNull
  public final CardView cardOnlinemeetinglinks2;

  @NonNull
  public final CardView cardOnlinemeetinglinks3;

  @NonNull
  public final CardView cardOnlinemeetinglinks4;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout relDailyReflection;

  @NonNull
  public final RelativeLayout relMeetings11;

  @NonNull
  public final RelativeLayout relMeetings12;

  @NonNull
  public final RelativeLayout relMeetings13;

  @NonNull
  public final RelativeLayout relMeetings14;

  @NonNull
  public final View viewDailyReflection;

  @NonNull
  public final View viewMeetings10;

  @NonNull
  public final View viewMeetings12;

  @NonNull
  public final View viewMeetings13;

  @NonNull
  public final View viewMeetings14;

  /**
   * Private so that instances come only from bind, which passes nothing until all sixteen children
   * have been found.
   */
  private ActivityAaonlineMeetingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardAboutonlinemeeting, @NonNull CardView cardOnlinemeetinglinks1,
      @NonNull CardView cardOnlinemeetinglinks2, @NonNull CardView cardOnlinemeetinglinks3,
      @NonNull CardView cardOnlinemeetinglinks4, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout relDailyReflection, @NonNull RelativeLayout relMeetings11,
      @NonNull RelativeLayout relMeetings12, @NonNull RelativeLayout relMeetings13,
      @NonNull RelativeLayout relMeetings14, @NonNull View viewDailyReflection,
      @NonNull View viewMeetings10, @NonNull View viewMeetings12, @NonNull View viewMeetings13,
      @NonNull View viewMeetings14) {
    this.rootView = rootView;
    this.cardAboutonlinemeeting = cardAboutonlinemeeting;
    this.cardOnlinemeetinglinks1 = cardOnlinemeetinglinks1;
    this.cardOnlinemeetinglinks2 = cardOnlinemeetinglinks2;
    this.cardOnlinemeetinglinks3 = cardOnlinemeetinglinks3;
    this.cardOnlinemeetinglinks4 = cardOnlinemeetinglinks4;
    this.nestedScrollView = nestedScrollView;
    this.relDailyReflection = relDailyReflection;
    this.relMeetings11 = relMeetings11;
    this.relMeetings12 = relMeetings12;
    this.relMeetings13 = relMeetings13;
    this.relMeetings14 = relMeetings14;
    this.viewDailyReflection = viewDailyReflection;
    this.viewMeetings10 = viewMeetings10;
    this.viewMeetings12 = viewMeetings12;
    this.viewMeetings13 = viewMeetings13;
    this.viewMeetings14 = viewMeetings14;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAaonlineMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAaonlineMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attachment happens explicitly below; passing
    // parent still lets the inflater build layout parameters for that container.
    View root = inflater.inflate(R.layout.activity_aaonline_meeting, parent, false);
    // When attachToParent is true, parent must be non-null because it receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAaonlineMeetingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw below; the return
    // at the block's end is reached only when all sixteen lookups succeed.
    missingId: {
      // Lookups run in this order and stop at the first miss, so when several ids are absent only
      // the earliest one in this sequence is reported.
      id = R.id.card_aboutonlinemeeting;
      CardView cardAboutonlinemeeting = ViewBindings.findChildViewById(rootView, id);
      if (cardAboutonlinemeeting == null) {
        break missingId;
      }

      id = R.id.card_onlinemeetinglinks1;
      CardView cardOnlinemeetinglinks1 = ViewBindings.findChildViewById(rootView, id);
      if (cardOnlinemeetinglinks1 == null) {
        break missingId;
      }

      id = R.id.card_onlinemeetinglinks2;
      CardView cardOnlinemeetinglinks2 = ViewBindings.findChildViewById(rootView, id);
      if (cardOnlinemeetinglinks2 == null) {
        break missingId;
      }

      id = R.id.card_onlinemeetinglinks3;
      CardView cardOnlinemeetinglinks3 = ViewBindings.findChildViewById(rootView, id);
      if (cardOnlinemeetinglinks3 == null) {
        break missingId;
      }

      id = R.id.card_onlinemeetinglinks4;
      CardView cardOnlinemeetinglinks4 = ViewBindings.findChildViewById(rootView, id);
      if (cardOnlinemeetinglinks4 == null) {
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

      id = R.id.rel_meetings11;
      RelativeLayout relMeetings11 = ViewBindings.findChildViewById(rootView, id);
      if (relMeetings11 == null) {
        break missingId;
      }

      id = R.id.rel_meetings12;
      RelativeLayout relMeetings12 = ViewBindings.findChildViewById(rootView, id);
      if (relMeetings12 == null) {
        break missingId;
      }

      id = R.id.rel_meetings13;
      RelativeLayout relMeetings13 = ViewBindings.findChildViewById(rootView, id);
      if (relMeetings13 == null) {
        break missingId;
      }

      id = R.id.rel_meetings14;
      RelativeLayout relMeetings14 = ViewBindings.findChildViewById(rootView, id);
      if (relMeetings14 == null) {
        break missingId;
      }

      // The daily-reflection View is looked up after all five RelativeLayouts, so a missing
      // RelativeLayout is reported before any missing plain View.
      id = R.id.view_daily_reflection;
      View viewDailyReflection = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyReflection == null) {
        break missingId;
      }

      id = R.id.view_meetings10;
      View viewMeetings10 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetings10 == null) {
        break missingId;
      }

      id = R.id.view_meetings12;
      View viewMeetings12 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetings12 == null) {
        break missingId;
      }

      id = R.id.view_meetings13;
      View viewMeetings13 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetings13 == null) {
        break missingId;
      }

      id = R.id.view_meetings14;
      View viewMeetings14 = ViewBindings.findChildViewById(rootView, id);
      if (viewMeetings14 == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; a root of any other type fails this cast with a
      // ClassCastException instead of the missing-view message.
      return new ActivityAaonlineMeetingBinding((CoordinatorLayout) rootView, cardAboutonlinemeeting,
          cardOnlinemeetinglinks1, cardOnlinemeetinglinks2, cardOnlinemeetinglinks3,
          cardOnlinemeetinglinks4, nestedScrollView, relDailyReflection, relMeetings11,
          relMeetings12, relMeetings13, relMeetings14, viewDailyReflection, viewMeetings10,
          viewMeetings12, viewMeetings13, viewMeetings14);
    }
    // id still holds the lookup that failed; for example, a missing card_onlinemeetinglinks2
    // leaves id at R.id.card_onlinemeetinglinks2, which getResourceName turns into a qualified
    // name of the form package:id/card_onlinemeetinglinks2.
    String missingId = rootView.getResources().getResourceName(id);
    // This path never returns a binding; callers see the missing view's name in the exception
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
