/*
 * Binds the layout_item_cart layout, rooted at a CoordinatorLayout, to ten required children: a
 * CardView, three ImageViews, one EditText and five TextViews. inflate builds the view tree and
 * passes its root to bind, which resolves each id in declaration order and constructs the binding
 * only when all ten exist. The first missing id ends the call with a NullPointerException carrying
 * its resource name, so a partly filled binding never exists.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;

public final class LayoutItemCartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgRefresh;

  /**
   * Although named like the text fields, this is an EditText, so its content is user-editable, and
   * bind requires an EditText or subclass under txt_count.
   */
  @NonNull
  public final EditText txtCount;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceToman;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalToman;

  private LayoutItemCartBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cardFirst,
      @NonNull ImageView imgDelete, @NonNull ImageView imgProduct, @NonNull ImageView imgRefresh,
      @NonNull EditText txtCount, @NonNull TextView txtPrice, @NonNull TextView txtPriceToman,
      @NonNull TextView txtTitle, @NonNull TextView txtTotal, @NonNull TextView txtTotalToman) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.imgDelete = imgDelete;
    this.imgProduct = imgProduct;
    this.imgRefresh = imgRefresh;
    this.txtCount = txtCount;
    this.txtPrice = txtPrice;
    this.txtPriceToman = txtPriceToman;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
    this.txtTotalToman = txtTotalToman;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the result the cart item root; with attachToRoot true,
    // inflate would return parent instead, and the cast in bind would not match.
    View root = inflater.inflate(R.layout.layout_item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ten lookups run in field order; if txt_price and txt_total were both absent, id would stop
    // at txt_price, and the message would name only that one.
    missingId: {
      id = R.id.card_first;
      CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.txt_count;
      EditText txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_toman;
      TextView txtPriceToman = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceToman == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_total_toman;
      TextView txtTotalToman = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalToman == null) {
        break missingId;
      }

      // Every argument is non-null at this point; the cast requires the given root to be a
      // CoordinatorLayout.
      return new LayoutItemCartBinding((CoordinatorLayout) rootView, cardFirst, imgDelete,
          imgProduct, imgRefresh, txtCount, txtPrice, txtPriceToman, txtTitle, txtTotal,
          txtTotalToman);
    }
    // id still holds the failed lookup because the break skipped all later assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
