/*
 * Shows shop categories as a list of rows with their Persian titles, and reports row taps to an
 * optional listener with the tapped category and its position. The holder caches the image, title
 * and container views. On bind only the title is filled, and a new click handler is set each time
 * a row is bound.
 */
package com.calsaro.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Model.Shop_Category_Post;
import com.calsaro.app.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_List_Shop_Category extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor's argument replaces this initial list, so the caller's list object is used
     * directly and no copy is made.
     */
    private List<Shop_Category_Post> items = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Shop_Category_Post obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public Adapter_List_Shop_Category(Context context, List<Shop_Category_Post> items) {
        this.items = items;
    }

    /**
     * Looks up the row's views once when the layout is inflated. Binding then reuses these
     * references for every category shown in the row.
     */
    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            title = v.findViewById(R.id.title);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;

            final Shop_Category_Post p = items.get(position);
            view.title.setText(p.getTitle_fa());

            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, a tap on the row does nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, items.get(position), position);
                    }
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same category layout, so viewType is not consulted.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_category, parent, false);
        return new Adapter_List_Shop_Category.OriginalViewHolder(v);
    }
}
