/*
 * Wraps one row view for the list adapter, caches child views by id and offers chainable setters
 * that skip ids not found in the row. Listeners are attached only when the bind methods are
 * called, for example from onBind. Each listener first checks that the holder still has a valid
 * adapter position, then calls the adapter's protected hook, then the listener registered on the
 * adapter.
 */
package com.ralbebex.common.adapter;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache of child views by id, filled lazily by getView.
     */
    private final SparseArrayCompat<View> views;
    private final ClickListener clickListener;
    private final LongClickListener longClickListener;
    private final Context context;
    private ChildClickListener childClickListener;
    private BaseListAdapter adapter;

    public BaseViewHolder(View itemView, BaseListAdapter<?> adapter) {
        super(itemView);
        this.views = new SparseArrayCompat();
        this.clickListener = new ClickListener();
        this.longClickListener = new BaseViewHolder.LongClickListener();
        // Keeps the application context, which the string and color helpers use.
        this.context = itemView.getContext().getApplicationContext();
        this.adapter = adapter;
    }

    public static BaseViewHolder create(ViewGroup parent, int resource, BaseListAdapter adapter) {
        // Inflated with attachToRoot false, so the parent's layout params apply but RecyclerView
        // adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
        return new BaseViewHolder(itemView, adapter);
    }

    public Context getContext() {
        return this.context;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imgResId) {
        ImageView view = (ImageView) this.getView(viewId);
        if (view != null) {
            view.setImageResource(imgResId);
        }

        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = (TextView) this.getView(viewId);
        if (view != null) {
            view.setText(value);
        }

        return this;
    }

    public BaseViewHolder setChecked(@IdRes int viewId, boolean checked) {
        CheckBox view = (CheckBox) this.getView(viewId);
        if (view != null) {
            view.setChecked(checked);
        }

        return this;
    }

    /**
     * Returns an empty string when no context is held.
     */
    public String getString(@StringRes int id) {
        Context context = this.context;
        if (context == null) {
            return "";
        }

        return context.getString(id);
    }


    public <V extends View> V getView(@IdRes int viewId) {
        // A missed lookup stores null, which reads as absent, so findViewById runs again on the
        // next call.
        View view = (View) this.views.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }

        // Unchecked cast: asking for the wrong view type throws ClassCastException where the
        // result is assigned.
        return (V) view;
    }

    public BaseViewHolder bindClickListener() {
        // Sets the row clickable only if needed; calling again just reattaches the same listener.
        if (!this.itemView.isClickable()) {
            this.itemView.setClickable(true);
        }

        this.itemView.setOnClickListener(this.clickListener);
        return this;
    }

    public BaseViewHolder setTextRes(@IdRes int viewId, @StringRes int textId) {
        // Unlike getString, this does not check for a null context.
        String text = this.getContext().getString(textId);
        this.setText(viewId, text);
        return this;
    }

    public BaseViewHolder bindLongClickListener() {
        if (!this.itemView.isClickable()) {
            this.itemView.setClickable(true);
        }

        this.itemView.setOnLongClickListener(this.longClickListener);
        return this;
    }

    public BaseViewHolder bindChildClickListener(@IdRes int viewId) {
        View view = this.getView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }

            // One listener is shared by all child views of this holder and tells them apart by
            // view id.
            if (this.childClickListener == null) {
                this.childClickListener = new ChildClickListener();
            }

            view.setOnClickListener(this.childClickListener);
        }

        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        TextView view = (TextView) this.getView(viewId);
        if (view != null) {
            view.setTextColor(textColor);
        }

        return this;
    }

    public BaseViewHolder setTextColorRes(@IdRes int viewId, @ColorRes int textColorId) {
        TextView view = (TextView) this.getView(viewId);
        if (view != null) {
            // Resolves the color resource to a color int through ContextCompat.
            view.setTextColor(ContextCompat.getColor(this.context, textColorId));
        }

        return this;
    }

    public BaseViewHolder setVisibility(@IdRes int viewId, int visible) {
        View view = this.getView(viewId);
        if (view != null) {
            view.setVisibility(visible);
        }

        return this;
    }

    private class ChildClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // getAdapterPosition gives -1 while the row has no adapter position, such as during
            // removal, and the check drops such clicks.
            int position = BaseViewHolder.this.getAdapterPosition();
            if (position >= 0 && position < BaseViewHolder.this.adapter.getItemCount()) {
                BaseViewHolder.this.adapter.onChildItemClicked(BaseViewHolder.this, v.getId());
                if (BaseViewHolder.this.adapter.getItemClickListener() != null) {
                    // This listener receives the layout position, while a row click passes the
                    // adapter position.
                    BaseViewHolder.this.adapter.getItemClickListener()
                            .onItemChildClick(BaseViewHolder.this.adapter, BaseViewHolder.this, v.getId(), BaseViewHolder.this.getLayoutPosition());
                }
            }

        }
    }

    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int position = BaseViewHolder.this.getAdapterPosition();
            if (position >= 0 && position < BaseViewHolder.this.adapter.getItemCount()) {
                BaseViewHolder.this.adapter.onItemClicked(BaseViewHolder.this);
                if (BaseViewHolder.this.adapter.getItemClickListener() != null) {
                    BaseViewHolder.this.adapter.getItemClickListener().onItemClick(BaseViewHolder.this.adapter, BaseViewHolder.this, position);
                }
            }

        }
    }

    private class LongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            int position = BaseViewHolder.this.getAdapterPosition();
            if (position >= 0 && position < BaseViewHolder.this.adapter.getItemCount()) {
                BaseViewHolder.this.adapter.onItemLongClicked(BaseViewHolder.this);
                if (BaseViewHolder.this.adapter.getItemLongClickListener() != null) {
                    BaseViewHolder.this.adapter.getItemLongClickListener().onItemLongClick(BaseViewHolder.this.adapter, BaseViewHolder.this, BaseViewHolder.this.getLayoutPosition());
                }

                // Returning true consumes the long press, so no click follows; with an invalid
                // position this returns false.
                return true;
            } else {
                return false;
            }
        }
    }
}
