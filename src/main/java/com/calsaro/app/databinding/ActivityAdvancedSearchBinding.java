/*
 * Binds the views of activity_advanced_search, whose root is a LinearLayout: two MaterialButtons,
 * four CheckBoxes, four RadioButtons, a Spinner, seven TextViews, an ImageView and a nested
 * LinearLayout. Either inflate overload builds the tree and passes its root to bind, or bind is
 * called directly on an existing root. bind performs twenty lookups in a fixed order and
 * constructs the binding only when every one finds a view. The binding only holds references and
 * sets no state on the widgets; a missing view makes bind throw with that view's resource name.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityAdvancedSearchBinding implements ViewBinding {
  /**
   * Unlike the CoordinatorLayout roots elsewhere, this root is a LinearLayout, so getRoot returns
   * that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAdvancedSearch;

  @NonNull
  public final MaterialButton btnCancelAction;

  @NonNull
  public final CheckBox chkClosed;

  @NonNull
  public final CheckBox chkFemale;

  @NonNull
  public final CheckBox chkMale;

  @NonNull
  public final CheckBox chkOpen;

  /**
   * Typed LinearLayout, and the assignment in bind checks that type, so a view of another class
   * under id image fails with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final LinearLayout image;

  @NonNull
  public final ImageView imgBack;

  /**
   * The four RadioButtons are bound as separate fields; the binding neither groups them nor
   * records which one is checked.
   */
  @NonNull
  public final RadioButton rduAll;

  @NonNull
  public final RadioButton rduIndoor;

  @NonNull
  public final RadioButton rduIndoorWheelchair;

  @NonNull
  public final RadioButton rduWheelchair;

  /**
   * Only the Spinner reference is held here; the binding attaches no adapter or values to it.
   */
  @NonNull
  public final Spinner spnDayInWeek;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtHTitle;

  @NonNull
  public final TextView txtMeetingType;

  @NonNull
  public final TextView txtSpecification;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final TextView txtTime;

  /**
   * Private so that only bind, after all twenty lookups succeed, can create an instance.
   */
  private ActivityAdvancedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAdvancedSearch, @NonNull MaterialButton btnCancelAction,
      @NonNull CheckBox chkClosed, @NonNull CheckBox chkFemale, @NonNull CheckBox chkMale,
      @NonNull CheckBox chkOpen, @NonNull LinearLayout image, @NonNull ImageView imgBack,
      @NonNull RadioButton rduAll, @NonNull RadioButton rduIndoor,
      @NonNull RadioButton rduIndoorWheelchair, @NonNull RadioButton rduWheelchair,
      @NonNull Spinner spnDayInWeek, @NonNull TextView txtEndTime, @NonNull TextView txtGender,
      @NonNull TextView txtHTitle, @NonNull TextView txtMeetingType,
      @NonNull TextView txtSpecification, @NonNull TextView txtStartTime,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnAdvancedSearch = btnAdvancedSearch;
    this.btnCancelAction = btnCancelAction;
    this.chkClosed = chkClosed;
    this.chkFemale = chkFemale;
    this.chkMale = chkMale;
    this.chkOpen = chkOpen;
    this.image = image;
    this.imgBack = imgBack;
    this.rduAll = rduAll;
    this.rduIndoor = rduIndoor;
    this.rduIndoorWheelchair = rduIndoorWheelchair;
    this.rduWheelchair = rduWheelchair;
    this.spnDayInWeek = spnDayInWeek;
    this.txtEndTime = txtEndTime;
    this.txtGender = txtGender;
    this.txtHTitle = txtHTitle;
    this.txtMeetingType = txtMeetingType;
    this.txtSpecification = txtSpecification;
    this.txtStartTime = txtStartTime;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent is used here only to build layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_advanced_search, parent, false);
    // When attachToParent is true, parent must be non-null because it receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw; only a full pass over all
    // twenty ids reaches the return.
    missingId: {
      // Ids such as btn_advancedSearch and spn_dayInWeek mix underscores and capitals, and each
      // R.id constant carries the name exactly as spelled in the layout, so these spellings must
      // match it.
      id = R.id.btn_advancedSearch;
      MaterialButton btnAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvancedSearch == null) {
        break missingId;
      }

      id = R.id.btn_cancel_action;
      MaterialButton btnCancelAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAction == null) {
        break missingId;
      }

      id = R.id.chk_closed;
      CheckBox chkClosed = ViewBindings.findChildViewById(rootView, id);
      if (chkClosed == null) {
        break missingId;
      }

      id = R.id.chk_female;
      CheckBox chkFemale = ViewBindings.findChildViewById(rootView, id);
      if (chkFemale == null) {
        break missingId;
      }

      id = R.id.chk_male;
      CheckBox chkMale = ViewBindings.findChildViewById(rootView, id);
      if (chkMale == null) {
        break missingId;
      }

      id = R.id.chk_open;
      CheckBox chkOpen = ViewBindings.findChildViewById(rootView, id);
      if (chkOpen == null) {
        break missingId;
      }

      // This looks up the id image but expects a LinearLayout, while
      // ActivityAboutOnlineMeetingBinding expects an ImageView under the same id name; each
      // binding searches only its own root, so the two do not clash.
      id = R.id.image;
      LinearLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rdu_all;
      RadioButton rduAll = ViewBindings.findChildViewById(rootView, id);
      if (rduAll == null) {
        break missingId;
      }

      id = R.id.rdu_indoor;
      RadioButton rduIndoor = ViewBindings.findChildViewById(rootView, id);
      if (rduIndoor == null) {
        break missingId;
      }

      id = R.id.rdu_indoor_wheelchair;
      RadioButton rduIndoorWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (rduIndoorWheelchair == null) {
        break missingId;
      }

      id = R.id.rdu_wheelchair;
      RadioButton rduWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (rduWheelchair == null) {
        break missingId;
      }

      id = R.id.spn_dayInWeek;
      Spinner spnDayInWeek = ViewBindings.findChildViewById(rootView, id);
      if (spnDayInWeek == null) {
        break missingId;
      }

      id = R.id.txt_end_time;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txt_h_title;
      TextView txtHTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHTitle == null) {
        break missingId;
      }

      id = R.id.txt_meeting_type;
      TextView txtMeetingType = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingType == null) {
        break missingId;
      }

      id = R.id.txt_specification;
      TextView txtSpecification = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecification == null) {
        break missingId;
      }

      id = R.id.txt_start_time;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      // txt_time is the last lookup, so its absence is reported only after the nineteen earlier
      // views have all been found.
      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type fails here even
      // when every child was found.
      return new ActivityAdvancedSearchBinding((LinearLayout) rootView, btnAdvancedSearch,
          btnCancelAction, chkClosed, chkFemale, chkMale, chkOpen, image, imgBack, rduAll,
          rduIndoor, rduIndoorWheelchair, rduWheelchair, spnDayInWeek, txtEndTime, txtGender,
          txtHTitle, txtMeetingType, txtSpecification, txtStartTime, txtTime);
    }
    // id holds the lookup that failed; for example, a missing chk_male leaves id at R.id.chk_male,
    // which is reported as its qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
