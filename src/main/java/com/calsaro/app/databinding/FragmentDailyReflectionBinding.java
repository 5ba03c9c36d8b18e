/*
 * Binds the fragment_daily_reflection layout, rooted at a FrameLayout, to one ImageButton and
 * three TextViews. The inflate overloads create the view tree and pass its root to bind. bind
 * finds each required child by id and builds the binding only when all four exist; the first
 * absent id ends the call with a NullPointerException naming it.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;

public final class FragmentDailyReflectionBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so binding a view whose root is another type throws
   * ClassCastException after the lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btShare;

  @NonNull
  public final TextView txtDailySubject;

  @NonNull
  public final TextView txtDailyTitle;

  @NonNull
  public final TextView txtReflectionDate;

  private FragmentDailyReflectionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btShare, @NonNull TextView txtDailySubject,
      @NonNull TextView txtDailyTitle, @NonNull TextView txtReflectionDate) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.txtDailySubject = txtDailySubject;
    this.txtDailyTitle = txtDailyTitle;
    this.txtReflectionDate = txtReflectionDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyReflectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyReflectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily_reflection, parent, false);
    // With attachToParent true, parent must be non-null; the root is added at the end of parent's
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyReflectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break exits this block only, with id still set to the view that was not found; a successful
    // pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.bt_share;
      ImageButton btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.txt_daily_subject;
      TextView txtDailySubject = ViewBindings.findChildViewById(rootView, id);
      if (txtDailySubject == null) {
        break missingId;
      }

      id = R.id.txt_daily_title;
      TextView txtDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyTitle == null) {
        break missingId;
      }

      id = R.id.txt_reflection_date;
      TextView txtReflectionDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReflectionDate == null) {
        break missingId;
      }

      return new FragmentDailyReflectionBinding((FrameLayout) rootView, btShare, txtDailySubject,
          txtDailyTitle, txtReflectionDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing is dereferenced here; it signals
    // a layout lacking a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
