/*
 * Binds the dialog_language layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id and either returns a binding holding all
 * of them or throws naming the first id it could not find. Callers reach the views through the
 * public final fields and the tree through getRoot, and nothing changes once the binding is
 * constructed.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;

public final class DialogLanguageBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the passed view to LinearLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final RadioButton rduEnglish;

  @NonNull
  public final RadioButton rduPersian;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewLine;

  private DialogLanguageBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAccept,
      @NonNull RadioButton rduEnglish, @NonNull RadioButton rduPersian,
      @NonNull TextView txtTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.rduEnglish = rduEnglish;
    this.rduPersian = rduPersian;
    this.txtTitle = txtTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no parent-derived layout
   * params until the caller adds it somewhere.
   */
  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout's own root rather than
    // parent, which is the view bind needs; parent, if given, still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_accept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.rdu_english;
      RadioButton rduEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rduEnglish == null) {
        break missingId;
      }

      id = R.id.rdu_persian;
      RadioButton rduPersian = ViewBindings.findChildViewById(rootView, id);
      if (rduPersian == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogLanguageBinding((LinearLayout) rootView, btnAccept, rduEnglish, rduPersian,
          txtTitle, viewLine);
    }
    // Reached only by a break; id still holds the lookup that failed, so its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
