/*
 * Binds the main screen layout, whose root is a DrawerLayout, to twenty-three typed public fields
 * besides the private root. inflate creates R.layout.activity_main_screen and passes its root to
 * bind, and bind can also be called on an existing tree. bind casts the root first, then looks up
 * twenty-two children by id, aborting with the resource name of the first absent one, so a
 * returned instance never holds a null view. getRoot and drawerLayoutMainActivity return the same
 * DrawerLayout object.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainScreenBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not looked up by id: bind sets it from the root by cast, so it is the same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayoutMainActivity;

  @NonNull
  public final ImageButton imgSobrietyDate;

  @NonNull
  public final LinearLayout linearAboutUs;

  @NonNull
  public final LinearLayout linearContactus;

  @NonNull
  public final LinearLayout linearConversation;

  @NonNull
  public final LinearLayout linearDailyReflection;

  @NonNull
  public final LinearLayout linearGallery;

  @NonNull
  public final LinearLayout linearGroupBehboody;

  @NonNull
  public final LinearLayout linearMeetings;

  @NonNull
  public final LinearLayout linearNewcommers;

  @NonNull
  public final LinearLayout linearNews;

  @NonNull
  public final LinearLayout linearOnlineMeeting;

  @NonNull
  public final LinearLayout linearQuarterlMain;

  @NonNull
  public final LinearLayout linearShop;

  @NonNull
  public final LinearLayout linearSobrietyDate;

  @NonNull
  public final NavigationView navigationViewMain;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtYear;

  /**
   * Declared as plain View, so the lookup accepts whatever class the layout uses for R.id.view55;
   * the same holds for view66 and view67.
   */
  @NonNull
  public final View view55;

  @NonNull
  public final View view66;

  @NonNull
  public final View view67;

  /**
   * All twenty-four parameters are positional and many share a type. Swapping two same-typed
   * arguments, for example txtDay and txtMonth, compiles but wires the wrong views. bind is the
   * only caller and must keep this order.
   */
  private ActivityMainScreenBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutMainActivity, @NonNull ImageButton imgSobrietyDate,
      @NonNull LinearLayout linearAboutUs, @NonNull LinearLayout linearContactus,
      @NonNull LinearLayout linearConversation, @NonNull LinearLayout linearDailyReflection,
      @NonNull LinearLayout linearGallery, @NonNull LinearLayout linearGroupBehboody,
      @NonNull LinearLayout linearMeetings, @NonNull LinearLayout linearNewcommers,
      @NonNull LinearLayout linearNews, @NonNull LinearLayout linearOnlineMeeting,
      @NonNull LinearLayout linearQuarterlMain, @NonNull LinearLayout linearShop,
      @NonNull LinearLayout linearSobrietyDate, @NonNull NavigationView navigationViewMain,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView txtDay,
      @NonNull TextView txtMonth, @NonNull TextView txtYear, @NonNull View view55,
      @NonNull View view66, @NonNull View view67) {
    this.rootView = rootView;
    this.drawerLayoutMainActivity = drawerLayoutMainActivity;
    this.imgSobrietyDate = imgSobrietyDate;
    this.linearAboutUs = linearAboutUs;
    this.linearContactus = linearContactus;
    this.linearConversation = linearConversation;
    this.linearDailyReflection = linearDailyReflection;
    this.linearGallery = linearGallery;
    this.linearGroupBehboody = linearGroupBehboody;
    this.linearMeetings = linearMeetings;
    this.linearNewcommers = linearNewcommers;
    this.linearNews = linearNews;
    this.linearOnlineMeeting = linearOnlineMeeting;
    this.linearQuarterlMain = linearQuarterlMain;
    this.linearShop = linearShop;
    this.linearSobrietyDate = linearSobrietyDate;
    this.navigationViewMain = navigationViewMain;
    this.nestedScrollView = nestedScrollView;
    this.txtDay = txtDay;
    this.txtMonth = txtMonth;
    this.txtYear = txtYear;
    this.view55 = view55;
    this.view66 = view66;
    this.view67 = view67;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies LayoutParams for the DrawerLayout root at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the layout root is returned, not parent. addView below does the
    // attaching, and it throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    // Each lookup writes id first, so after a break id names the first missing child in this
    // sequence; with txt_month and view66 both absent, txt_month is reported.
    missingId: {
      // Unlike the other bindings' root casts, this one runs before any search. A root that is not
      // a DrawerLayout therefore throws ClassCastException before a missing child could be
      // reported.
      DrawerLayout drawerLayoutMainActivity = (DrawerLayout) rootView;

      id = R.id.img_sobriety_date;
      ImageButton imgSobrietyDate = ViewBindings.findChildViewById(rootView, id);
      if (imgSobrietyDate == null) {
        break missingId;
      }

      id = R.id.linear_about_us;
      LinearLayout linearAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (linearAboutUs == null) {
        break missingId;
      }

      id = R.id.linear_contactus;
      LinearLayout linearContactus = ViewBindings.findChildViewById(rootView, id);
      if (linearContactus == null) {
        break missingId;
      }

      id = R.id.linear_conversation;
      LinearLayout linearConversation = ViewBindings.findChildViewById(rootView, id);
      if (linearConversation == null) {
        break missingId;
      }

      id = R.id.linear_daily_reflection;
      LinearLayout linearDailyReflection = ViewBindings.findChildViewById(rootView, id);
      if (linearDailyReflection == null) {
        break missingId;
      }

      id = R.id.linear_gallery;
      LinearLayout linearGallery = ViewBindings.findChildViewById(rootView, id);
      if (linearGallery == null) {
        break missingId;
      }

      id = R.id.linear_GroupBehboody;
      LinearLayout linearGroupBehboody = ViewBindings.findChildViewById(rootView, id);
      if (linearGroupBehboody == null) {
        break missingId;
      }

      id = R.id.linear_meetings;
      LinearLayout linearMeetings = ViewBindings.findChildViewById(rootView, id);
      if (linearMeetings == null) {
        break missingId;
      }

      id = R.id.linear_newcommers;
      LinearLayout linearNewcommers = ViewBindings.findChildViewById(rootView, id);
      if (linearNewcommers == null) {
        break missingId;
      }

      id = R.id.linear_news;
      LinearLayout linearNews = ViewBindings.findChildViewById(rootView, id);
      if (linearNews == null) {
        break missingId;
      }

      id = R.id.linear_online_meeting;
      LinearLayout linearOnlineMeeting = ViewBindings.findChildViewById(rootView, id);
      if (linearOnlineMeeting == null) {
        break missingId;
      }

      id = R.id.linear_quarterl_main;
      LinearLayout linearQuarterlMain = ViewBindings.findChildViewById(rootView, id);
      if (linearQuarterlMain == null) {
        break missingId;
      }

      id = R.id.linear_shop;
      LinearLayout linearShop = ViewBindings.findChildViewById(rootView, id);
      if (linearShop == null) {
        break missingId;
      }

      id = R.id.linear_sobriety_date;
      LinearLayout linearSobrietyDate = ViewBindings.findChildViewById(rootView, id);
      if (linearSobrietyDate == null) {
        break missingId;
      }

      // findChildViewById searches only descendants of the root, so the NavigationView must sit
      // inside the DrawerLayout rather than be the root itself.
      id = R.id.navigation_view_main;
      NavigationView navigationViewMain = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewMain == null) {
        break missingId;
      }

      // R.id.nested_scroll_view is one app-wide id constant that other layouts also use. The
      // search is confined to this tree, so only this layout's view is found.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // txt_day, txt_month and txt_year are each required; any one missing fails the whole bind
      // rather than leaving a field null.
      id = R.id.txt_day;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.view55;
      View view55 = ViewBindings.findChildViewById(rootView, id);
      if (view55 == null) {
        break missingId;
      }

      id = R.id.view66;
      View view66 = ViewBindings.findChildViewById(rootView, id);
      if (view66 == null) {
        break missingId;
      }

      id = R.id.view67;
      View view67 = ViewBindings.findChildViewById(rootView, id);
      if (view67 == null) {
        break missingId;
      }

      // rootView is cast a second time here. It is the same object already cast into
      // drawerLayoutMainActivity, so this cast cannot fail once the earlier one passed.
      return new ActivityMainScreenBinding((DrawerLayout) rootView, drawerLayoutMainActivity,
          imgSobrietyDate, linearAboutUs, linearContactus, linearConversation,
          linearDailyReflection, linearGallery, linearGroupBehboody, linearMeetings,
          linearNewcommers, linearNews, linearOnlineMeeting, linearQuarterlMain, linearShop,
          linearSobrietyDate, navigationViewMain, nestedScrollView, txtDay, txtMonth, txtYear,
          view55, view66, view67);
    }
    // getResourceName turns the id into a name such as package:id/linear_shop, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
