/*
 * Binds the dialog_group_info layout, whose root is a LinearLayout holding seventeen required
 * children: accept and decline MaterialButtons, close and share ImageButtons, two ImageViews, two
 * TableLayouts and nine TextViews. inflate builds the tree and hands it to bind, which checks the
 * children one at a time in a fixed order and throws naming the first id that is absent. The root
 * is cast and a binding built only when all seventeen are found, so every public field of a
 * returned binding refers to a view from that same tree.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;
import com.google.android.material.button.MaterialButton;

public final class DialogGroupInfoBinding implements ViewBinding {
  /**
   * Held as a LinearLayout rather than a View, so getRoot returns the concrete type without a cast
   * at the call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btAccept;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final MaterialButton btDecline;

  @NonNull
  public final ImageButton btShare;

  @NonNull
  public final ImageView imgGroupType;

  @NonNull
  public final ImageView imgProperties;

  /**
   * The two TableLayouts are only referenced; this class adds no rows to them.
   */
  @NonNull
  public final TableLayout tblJBasteh;

  @NonNull
  public final TableLayout tblJBaz;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtComm1;

  @NonNull
  public final TextView txtGroupName;

  @NonNull
  public final TextView txtJensiat;

  @NonNull
  public final TextView txtMantaghehShahrdari;

  @NonNull
  public final TextView txtShahr;

  @NonNull
  public final TextView txtTitleComm1;

  @NonNull
  public final TextView txtTitleJBasteh;

  @NonNull
  public final TextView txtTitleJBaz;

  /**
   * Takes the root and all seventeen children in the same order bind resolves them, and assigns
   * each to its matching final field.
   */
  private DialogGroupInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btAccept,
      @NonNull ImageButton btClose, @NonNull MaterialButton btDecline, @NonNull ImageButton btShare,
      @NonNull ImageView imgGroupType, @NonNull ImageView imgProperties,
      @NonNull TableLayout tblJBasteh, @NonNull TableLayout tblJBaz, @NonNull TextView txtAddress,
      @NonNull TextView txtComm1, @NonNull TextView txtGroupName, @NonNull TextView txtJensiat,
      @NonNull TextView txtMantaghehShahrdari, @NonNull TextView txtShahr,
      @NonNull TextView txtTitleComm1, @NonNull TextView txtTitleJBasteh,
      @NonNull TextView txtTitleJBaz) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.btClose = btClose;
    this.btDecline = btDecline;
    this.btShare = btShare;
    this.imgGroupType = imgGroupType;
    this.imgProperties = imgProperties;
    this.tblJBasteh = tblJBasteh;
    this.tblJBaz = tblJBaz;
    this.txtAddress = txtAddress;
    this.txtComm1 = txtComm1;
    this.txtGroupName = txtGroupName;
    this.txtJensiat = txtJensiat;
    this.txtMantaghehShahrdari = txtMantaghehShahrdari;
    this.txtShahr = txtShahr;
    this.txtTitleComm1 = txtTitleComm1;
    this.txtTitleJBasteh = txtTitleJBasteh;
    this.txtTitleJBaz = txtTitleJBaz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent. It also returns the root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each step sets id first, then looks up the view; a null result breaks out with id still
      // naming that view. A layout missing both bt_share and txt_address is reported as bt_share,
      // since bt_share is looked up fourth and txt_address ninth.
      id = R.id.bt_accept;
      MaterialButton btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_decline;
      MaterialButton btDecline = ViewBindings.findChildViewById(rootView, id);
      if (btDecline == null) {
        break missingId;
      }

      id = R.id.bt_share;
      ImageButton btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      // The lookup uses the id exactly as written, with its mixed-case name, so the layout must
      // declare img_GroupType with the same casing.
      id = R.id.img_GroupType;
      ImageView imgGroupType = ViewBindings.findChildViewById(rootView, id);
      if (imgGroupType == null) {
        break missingId;
      }

      id = R.id.img_properties;
      ImageView imgProperties = ViewBindings.findChildViewById(rootView, id);
      if (imgProperties == null) {
        break missingId;
      }

      id = R.id.tbl_jBasteh;
      TableLayout tblJBasteh = ViewBindings.findChildViewById(rootView, id);
      if (tblJBasteh == null) {
        break missingId;
      }

      id = R.id.tbl_jBaz;
      TableLayout tblJBaz = ViewBindings.findChildViewById(rootView, id);
      if (tblJBaz == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_comm1;
      TextView txtComm1 = ViewBindings.findChildViewById(rootView, id);
      if (txtComm1 == null) {
        break missingId;
      }

      id = R.id.txt_groupName;
      TextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }

      id = R.id.txt_jensiat;
      TextView txtJensiat = ViewBindings.findChildViewById(rootView, id);
      if (txtJensiat == null) {
        break missingId;
      }

      id = R.id.txt_mantaghehShahrdari;
      TextView txtMantaghehShahrdari = ViewBindings.findChildViewById(rootView, id);
      if (txtMantaghehShahrdari == null) {
        break missingId;
      }

      id = R.id.txt_shahr;
      TextView txtShahr = ViewBindings.findChildViewById(rootView, id);
      if (txtShahr == null) {
        break missingId;
      }

      id = R.id.txt_titleComm1;
      TextView txtTitleComm1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleComm1 == null) {
        break missingId;
      }

      id = R.id.txt_titleJBasteh;
      TextView txtTitleJBasteh = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleJBasteh == null) {
        break missingId;
      }

      // This is the last lookup. txt_TitleJBaz has a capital T, unlike txt_titleJBasteh above, and
      // it matches only an id declared in the layout with that exact name.
      id = R.id.txt_TitleJBaz;
      TextView txtTitleJBaz = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleJBaz == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The LinearLayout cast is the final check and
      // throws ClassCastException if the root is some other type.
      return new DialogGroupInfoBinding((LinearLayout) rootView, btAccept, btClose, btDecline,
          btShare, imgGroupType, imgProperties, tblJBasteh, tblJBaz, txtAddress, txtComm1,
          txtGroupName, txtJensiat, txtMantaghehShahrdari, txtShahr, txtTitleComm1, txtTitleJBasteh,
          txtTitleJBaz);
    }
    // Shared exit for all seventeen breaks; getResourceName resolves the int in id to its full
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
