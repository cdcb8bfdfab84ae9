/*
 * Displays point-of-interest search results in a RecyclerView and reports the tapped row's PoiItem
 * to an ItemClickListener. setItems swaps in a new list and redraws every row. Each row shows the
 * title plus province, city, district and snippet.
 */
package com.ralbebex.android.main.baidumap;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.ralbebex.lampremote.R;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultHolder> {
    /**
     * Starts empty, so the count is 0 until setItems is called.
     */
    private ArrayList<PoiItem> items = new ArrayList<>();
    private ItemClickListener itemClickListener;

    void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItems(ArrayList<PoiItem> items) {
        // The caller's list is stored as is, not copied. Passing null would make getItemCount
        // throw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_map_search, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchResultHolder holder, int position) {
        PoiItem item = items.get(position);
        holder.titleView.setText(item.getTitle());
        // With province A, city B, district C and snippet D, the line reads "A-B C，D", using a
        // full-width comma before the snippet.
        holder.locationView.setText(String.format("%s-%s %s，%s",
                item.getProvinceName(), item.getCityName(), item.getAdName(), item.getSnippet()));
        // The listener is re-set on every bind and captures this position's item, so a recycled
        // holder always reports its current item.
        holder.rootLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    /**
     * Holds the row root, which takes taps, and the title and location text views.
     */
    class SearchResultHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout rootLayout;
        private TextView titleView;
        private TextView locationView;

        SearchResultHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root_layout);
            titleView = itemView.findViewById(R.id.tv_title);
            locationView = itemView.findViewById(R.id.tv_location);
        }

    }

    public interface ItemClickListener {
        void onItemClick(PoiItem item);
    }
}
