/*
 * Binds the send-email form layout to typed fields. inflate creates the tree from
 * R.layout.activity_send_email and passes its root to bind. bind resolves two buttons, a
 * NestedScrollView and four TextInputEditText fields by id before the private constructor stores
 * them. A binding exists only when every one of the seven child views is found; otherwise bind
 * throws and no partial object is made.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivitySendEmailBinding implements ViewBinding {
  /**
   * The back button.
   */
  public final MaterialButton btnBack;

  /**
   * The send button.
   */
  public final MaterialButton btnSend;

  /**
   * The nested scroll container.
   */
  public final NestedScrollView nestedScrollView;

  /**
   * The input field for the user's email.
   */
  public final TextInputEditText txtEmail;

  /**
   * The input field for the user's full name.
   */
  public final TextInputEditText txtNameFamily;

  /**
   * The input field for the user's telephone number.
   */
  public final TextInputEditText txtTel;

  /**
   * The input field for the user's text.
   */
  public final TextInputEditText txtText;

  /**
   * The root layout of the activity.
   */
  private final CoordinatorLayout rootView;

  /**
   * Reached only from bind, after every argument has passed its null check, so no field of a built
   * binding is null.
   */
  private ActivitySendEmailBinding(CoordinatorLayout rootView, MaterialButton btnBack,
      MaterialButton btnSend, NestedScrollView nestedScrollView, TextInputEditText txtEmail,
      TextInputEditText txtNameFamily, TextInputEditText txtTel, TextInputEditText txtText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.nestedScrollView = nestedScrollView;
    this.txtEmail = txtEmail;
    this.txtNameFamily = txtNameFamily;
    this.txtTel = txtTel;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout's own root; a non-null parent is used
    // only to build layout parameters.
    View root = inflater.inflate(R.layout.activity_send_email, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // ViewBindings.findChildViewById searches beneath the root, so the root's own id is not
    // matched. Lookups run btn_back first and txt_text last, and the first null ends the block.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextInputEditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_name_family;
      TextInputEditText txtNameFamily = ViewBindings.findChildViewById(rootView, id);
      if (txtNameFamily == null) {
        break missingId;
      }

      id = R.id.txt_tel;
      TextInputEditText txtTel = ViewBindings.findChildViewById(rootView, id);
      if (txtTel == null) {
        break missingId;
      }

      id = R.id.txt_text;
      TextInputEditText txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // CoordinatorLayout.
      return new ActivitySendEmailBinding((CoordinatorLayout) rootView, btnBack, btnSend,
          nestedScrollView, txtEmail, txtNameFamily, txtTel, txtText);
    }
    // getResourceName turns the stored integer into a resource name, so if txt_tel alone is absent
    // the message names txt_tel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
