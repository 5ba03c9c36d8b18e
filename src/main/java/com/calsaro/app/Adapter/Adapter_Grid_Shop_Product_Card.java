/*
 * Binds a list of shop products into grid cards that show a title, a price and an image. Taps on
 * the card, on its add-to-cart image and on its more button are forwarded to listeners that the
 * host sets. Each holder caches the card's child views once. onBindViewHolder fills those views
 * from the list entry and attaches new click handlers on every bind. The more button opens a popup
 * menu, and the chosen menu item is handed to the more-button listener along with the product. Any
 * listener may be left null: card and cart taps are then ignored, and the more button opens no
 * menu.
 */
package com.calsaro.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Model.Shop_Product_Post;
import com.calsaro.app.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Grid_Shop_Product_Card extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads that
     * list directly. Item count and positions follow whatever it holds whenever RecyclerView asks.
     */
    private List<Shop_Product_Post> items = new ArrayList<>();

    private Context ctx;
    private OnItemClickListener mOnItemClickListener;
    /**
     * It uses the same OnItemClickListener type as card taps, but only the add-to-cart image fires
     * it.
     */
    private OnItemClickListener onItemAddShoppingCartClickListener;
    private OnMoreButtonClickListener onMoreButtonClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Shop_Product_Post obj, int position);
    }
    public interface OnMoreButtonClickListener {
        /**
         * It receives the popup's MenuItem so the host can tell which entry of the cart settings
         * menu was picked.
         */
        void onItemClick(View view, Shop_Product_Post obj, MenuItem item);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public void setOnItemAddShoppingCartClickListener(final OnItemClickListener mItemClickListener) {
        this.onItemAddShoppingCartClickListener = mItemClickListener;
    }

    public void setOnMoreButtonClickListener(final OnMoreButtonClickListener onMoreButtonClickListener) {
        this.onMoreButtonClickListener = onMoreButtonClickListener;
    }

    public Adapter_Grid_Shop_Product_Card(Context context, List<Shop_Product_Post> items) {
        this.items = items;
        ctx = context;
    }

    /**
     * Finds the card's child views once per inflated layout, so binding does not search the view
     * tree again.
     */
    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView image_add_shop_cart;
        public TextView title;
        public TextView price;
        public ImageButton more;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            image_add_shop_cart = v.findViewById(R.id.img_add_shopping_cart);
            title = v.findViewById(R.id.title);
            price = v.findViewById(R.id.price);
            more = v.findViewById(R.id.more);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Builds a new popup anchored at the tapped button. It is called only after the listener has
     * been checked as non-null, and the menu callback relies on that when it calls the listener.
     * Returning true marks the menu click as handled.
     */
    private void onMoreButtonClick(final View view, final Shop_Product_Post p) {
        PopupMenu popupMenu = new PopupMenu(ctx, view);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onMoreButtonClickListener.onItemClick(view, p, item);
                return true;
            }
        });
        // inflate menu
        popupMenu.inflate(R.menu.menu_cart_setting);
        popupMenu.show();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;

            final Shop_Product_Post p = items.get(position);
            view.title.setText(p.getTitle_fa());

            // A price equal to the literal word in this check is shown unchanged. Any other price
            // gets a space and the currency word appended, e.g. 5000 becomes 5000 followed by that
            // word. getPrice must not return null here, or equals throws.
            if(p.getPrice().equals("رایگان")){
                view.price.setText(p.getPrice());
            }else{
                view.price.setText(p.getPrice()+" تومان");
            }

            // Picasso loads the image asynchronously and shows the same drawable while loading and
            // on failure. A recycled card therefore shows the placeholder instead of the previous
            // product's picture until the new image arrives.
            Picasso.get()
                    .load(p.getImg_url())
                    .placeholder(R.drawable.ic_image_black)
                    .error(R.drawable.ic_image_black)
                    .into(view.image);

            // on item list clicked
            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });

            // on more button click
            view.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // With no listener, no menu is built at all, so the menu callback can never
                    // reach a null listener.
                    if (onMoreButtonClickListener == null) return;
                    onMoreButtonClick(view, p);
                }
            });

            // on add to shopping cart click
            view.image_add_shop_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (onItemAddShoppingCartClickListener == null) return;
                    onItemAddShoppingCartClickListener.onItemClick(view, items.get(position), position);

                }
            });


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. viewType is ignored
        // since every row uses this one card layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_product_card, parent, false);
        return new OriginalViewHolder(v);
    }
}
