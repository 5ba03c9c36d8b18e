/*
 * Binds the item_shop_product_card layout, rooted at a CardView, to six required children: two
 * ImageViews, a LinearLayout, an ImageButton and two TextViews. The inflate overloads build the
 * tree and delegate to bind, the only path to the private constructor, so every instance holds all
 * six views. A lookup failure stops at the first missing id and throws with its resource name.
 */
package com.calsaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsaro.app.R;

public final class ItemShopProductCardBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, the type bind casts the given root to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgAddShoppingCart;

  @NonNull
  public final LinearLayout lytParent;

  /**
   * Typed ImageButton while the other image views are ImageView; the layout must declare this id
   * with an ImageButton or subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton more;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ItemShopProductCardBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull ImageView imgAddShoppingCart, @NonNull LinearLayout lytParent,
      @NonNull ImageButton more, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imgAddShoppingCart = imgAddShoppingCart;
    this.lytParent = lytParent;
    this.more = more;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the returned view the card root itself; attaching, if asked for, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.item_shop_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopProductCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label lets each failed check jump straight to the throw below without nested ifs, and id
    // always names the lookup last tried.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_add_shopping_cart;
      ImageView imgAddShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (imgAddShoppingCart == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.more;
      ImageButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemShopProductCardBinding((CardView) rootView, image, imgAddShoppingCart,
          lytParent, more, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
