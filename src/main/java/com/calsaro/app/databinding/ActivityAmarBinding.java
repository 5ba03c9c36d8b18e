/*
 * Holds typed references to the views of the activity_amar layout so callers can reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up every required child by id, stops at the first one that is absent,
 * and otherwise passes all of them to the private constructor. A layout lacking any listed id
 * makes bind throw instead of returning a partial binding, and a root that is not a
 * CoordinatorLayout fails on the cast.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;

/**
 * An instance never holds a null view: every field is final and set once by the private
 * constructor, and inside this class only bind calls it.
 */
public final class ActivityAmarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract with the
   * narrower CoordinatorLayout return type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Fifteen card fields, card11 through card53, each bound to the view whose id is the same name
   * with an underscore, for example card_11 for card11.
   */
  @NonNull
  public final CardView card11;

  @NonNull
  public final CardView card12;

  @NonNull
  public final CardView card13;

  @NonNull
  public final CardView card21;

  @NonNull
  public final CardView card22;

  @NonNull
  public final CardView card23;

  @NonNull
  public final CardView card31;

  @NonNull
  public final CardView card32;

  @NonNull
  public final CardView card33;

  @NonNull
  public final CardView card41;

  @NonNull
  public final CardView card42;

  @NonNull
  public final CardView card43;

  @NonNull
  public final CardView card51;

  @NonNull
  public final CardView card52;

  @NonNull
  public final CardView card53;

  /**
   * Bound from R.id.nested_scroll_view; like every other field it is a child found under the root,
   * not the root itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The fifteen TextView fields that follow are looked up after the cards and the scroll view, in
   * the same order as they are declared here.
   */
  @NonNull
  public final TextView txtAghayan;

  @NonNull
  public final TextView txtAkh;

  @NonNull
  public final TextView txtBKh;

  @NonNull
  public final TextView txtBanovan;

  @NonNull
  public final TextView txtGroups;

  @NonNull
  public final TextView txtJb;

  @NonNull
  public final TextView txtJba;

  @NonNull
  public final TextView txtJbaz;

  @NonNull
  public final TextView txtJbb;

  @NonNull
  public final TextView txtKh;

  @NonNull
  public final TextView txtKhn;

  @NonNull
  public final TextView txtKolKh;

  @NonNull
  public final TextView txtN;

  @NonNull
  public final TextView txtO;

  @NonNull
  public final TextView txtSh;

  /**
   * Assigns each argument to the same-named field with no checks; the non-null guarantee comes
   * from bind, which reaches this constructor only after every lookup has succeeded.
   */
  private ActivityAmarBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView card11,
      @NonNull CardView card12, @NonNull CardView card13, @NonNull CardView card21,
      @NonNull CardView card22, @NonNull CardView card23, @NonNull CardView card31,
      @NonNull CardView card32, @NonNull CardView card33, @NonNull CardView card41,
      @NonNull CardView card42, @NonNull CardView card43, @NonNull CardView card51,
      @NonNull CardView card52, @NonNull CardView card53, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView txtAghayan, @NonNull TextView txtAkh, @NonNull TextView txtBKh,
      @NonNull TextView txtBanovan, @NonNull TextView txtGroups, @NonNull TextView txtJb,
      @NonNull TextView txtJba, @NonNull TextView txtJbaz, @NonNull TextView txtJbb,
      @NonNull TextView txtKh, @NonNull TextView txtKhn, @NonNull TextView txtKolKh,
      @NonNull TextView txtN, @NonNull TextView txtO, @NonNull TextView txtSh) {
    this.rootView = rootView;
    this.card11 = card11;
    this.card12 = card12;
    this.card13 = card13;
    this.card21 = card21;
    this.card22 = card22;
    this.card23 = card23;
    this.card31 = card31;
    this.card32 = card32;
    this.card33 = card33;
    this.card41 = card41;
    this.card42 = card42;
    this.card43 = card43;
    this.card51 = card51;
    this.card52 = card52;
    this.card53 = card53;
    this.nestedScrollView = nestedScrollView;
    this.txtAghayan = txtAghayan;
    this.txtAkh = txtAkh;
    this.txtBKh = txtBKh;
    this.txtBanovan = txtBanovan;
    this.txtGroups = txtGroups;
    this.txtJb = txtJb;
    this.txtJba = txtJba;
    this.txtJbaz = txtJbaz;
    this.txtJbb = txtJbb;
    this.txtKh = txtKh;
    this.txtKhn = txtKhn;
    this.txtKolKh = txtKolKh;
    this.txtN = txtN;
    this.txtO = txtO;
    this.txtSh = txtSh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityAmarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityAmarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always passed as false here so inflate returns the layout's own root
    // rather than the parent; a given parent is still used to create suitable layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.activity_amar, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout view that bind needs,
    // which would not hold if the inflater attached it and returned the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, whether inflated by the methods above or already
   * present in an activity.
   */
  @NonNull
  public static ActivityAmarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order; for example, if card_11 is found but card_12 is not, the
    // break fires with id still equal to R.id.card_12, the remaining 29 lookups are skipped and
    // the error names card_12.
    missingId: {
      // Assigning id before each lookup, not after a failure, is what lets a single break
      // statement report the right view.
      id = R.id.card_11;
      CardView card11 = ViewBindings.findChildViewById(rootView, id);
      if (card11 == null) {
        break missingId;
      }

      id = R.id.card_12;
      CardView card12 = ViewBindings.findChildViewById(rootView, id);
      if (card12 == null) {
        break missingId;
      }

      id = R.id.card_13;
      CardView card13 = ViewBindings.findChildViewById(rootView, id);
      if (card13 == null) {
        break missingId;
      }

      id = R.id.card_21;
      CardView card21 = ViewBindings.findChildViewById(rootView, id);
      if (card21 == null) {
        break missingId;
      }

      id = R.id.card_22;
      CardView card22 = ViewBindings.findChildViewById(rootView, id);
      if (card22 == null) {
        break missingId;
      }

      id = R.id.card_23;
      CardView card23 = ViewBindings.findChildViewById(rootView, id);
      if (card23 == null) {
        break missingId;
      }

      id = R.id.card_31;
      CardView card31 = ViewBindings.findChildViewById(rootView, id);
      if (card31 == null) {
        break missingId;
      }

      id = R.id.card_32;
      CardView card32 = ViewBindings.findChildViewById(rootView, id);
      if (card32 == null) {
        break missingId;
      }

      id = R.id.card_33;
      CardView card33 = ViewBindings.findChildViewById(rootView, id);
      if (card33 == null) {
        break missingId;
      }

      id = R.id.card_41;
      CardView card41 = ViewBindings.findChildViewById(rootView, id);
      if (card41 == null) {
        break missingId;
      }

      id = R.id.card_42;
      CardView card42 = ViewBindings.findChildViewById(rootView, id);
      if (card42 == null) {
        break missingId;
      }

      id = R.id.card_43;
      CardView card43 = ViewBindings.findChildViewById(rootView, id);
      if (card43 == null) {
        break missingId;
      }

      id = R.id.card_51;
      CardView card51 = ViewBindings.findChildViewById(rootView, id);
      if (card51 == null) {
        break missingId;
      }

      id = R.id.card_52;
      CardView card52 = ViewBindings.findChildViewById(rootView, id);
      if (card52 == null) {
        break missingId;
      }

      id = R.id.card_53;
      CardView card53 = ViewBindings.findChildViewById(rootView, id);
      if (card53 == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.txt_aghayan;
      TextView txtAghayan = ViewBindings.findChildViewById(rootView, id);
      if (txtAghayan == null) {
        break missingId;
      }

      id = R.id.txt_akh;
      TextView txtAkh = ViewBindings.findChildViewById(rootView, id);
      if (txtAkh == null) {
        break missingId;
      }

      id = R.id.txt_b_kh;
      TextView txtBKh = ViewBindings.findChildViewById(rootView, id);
      if (txtBKh == null) {
        break missingId;
      }

      id = R.id.txt_banovan;
      TextView txtBanovan = ViewBindings.findChildViewById(rootView, id);
      if (txtBanovan == null) {
        break missingId;
      }

      id = R.id.txt_groups;
      TextView txtGroups = ViewBindings.findChildViewById(rootView, id);
      if (txtGroups == null) {
        break missingId;
      }

      id = R.id.txt_jb;
      TextView txtJb = ViewBindings.findChildViewById(rootView, id);
      if (txtJb == null) {
        break missingId;
      }

      id = R.id.txt_jba;
      TextView txtJba = ViewBindings.findChildViewById(rootView, id);
      if (txtJba == null) {
        break missingId;
      }

      id = R.id.txt_jbaz;
      TextView txtJbaz = ViewBindings.findChildViewById(rootView, id);
      if (txtJbaz == null) {
        break missingId;
      }

      id = R.id.txt_jbb;
      TextView txtJbb = ViewBindings.findChildViewById(rootView, id);
      if (txtJbb == null) {
        break missingId;
      }

      id = R.id.txt_kh;
      TextView txtKh = ViewBindings.findChildViewById(rootView, id);
      if (txtKh == null) {
        break missingId;
      }

      id = R.id.txt_khn;
      TextView txtKhn = ViewBindings.findChildViewById(rootView, id);
      if (txtKhn == null) {
        break missingId;
      }

      id = R.id.txt_kol_kh;
      TextView txtKolKh = ViewBindings.findChildViewById(rootView, id);
      if (txtKolKh == null) {
        break missingId;
      }

      id = R.id.txt_n;
      TextView txtN = ViewBindings.findChildViewById(rootView, id);
      if (txtN == null) {
        break missingId;
      }

      id = R.id.txt_o;
      TextView txtO = ViewBindings.findChildViewById(rootView, id);
      if (txtO == null) {
        break missingId;
      }

      id = R.id.txt_sh;
      TextView txtSh = ViewBindings.findChildViewById(rootView, id);
      if (txtSh == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null; the cast throws ClassCastException if
      // the layout's root is not a CoordinatorLayout.
      return new ActivityAmarBinding((CoordinatorLayout) rootView, card11, card12, card13, card21,
          card22, card23, card31, card32, card33, card41, card42, card43, card51, card52, card53,
          nestedScrollView, txtAghayan, txtAkh, txtBKh, txtBanovan, txtGroups, txtJb, txtJba,
          txtJbaz, txtJbb, txtKh, txtKhn, txtKolKh, txtN, txtO, txtSh);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // ends in something like id/card_12 instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at binding time makes a layout mismatch fail immediately rather than later on a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
