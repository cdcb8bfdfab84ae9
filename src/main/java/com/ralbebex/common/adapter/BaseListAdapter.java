/*
 * Backs a RecyclerView with a list of items and two optional extra rows: an empty-state row shown
 * while the list is empty, and a load-more footer after the data when paging is on. getItemCount,
 * getItemViewType and getLoadMoreViewPosition derive both rows from mList and the two enable
 * flags, so each data position equals its list index. Binding a row near the end calls
 * OnLoadMoreListener. The caller answers with appendData, setData or setLoadStateError, which set
 * mCurrentState and mIsLoading and redraw the footer. Subclasses supply the row layout and bind
 * each item, and clicks reach them through BaseViewHolder.
 */
package com.ralbebex.common.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralbebex.common.ColorRes2;
import com.ralbebex.common.DrawableResources;
import com.ralbebex.common.LayoutRes2;
import com.ralbebex.common.StringResourceIds;
import com.ralbebex.common.ViewIds;
import com.ralbebex.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器
 *
 * <pre>
 * // 用法1---默认的空界面
 * recycler.setAdapter(mAdapter);
 *
 * // 用法2---定义空界面的大小,这里是适配两列的
 * RecyclerView.LayoutManager manager = new GridLayoutManager(recycler.getContext(), 2);
 * recycler.setLayoutManager(manager);
 * mAdapter.setEmptyViewEnable(true, recycler);
 *
 * // 用法3---接近于用法2
 * mAdapter.setEmptyViewEnableFalse();
 * mAdapter.setSpanCount(recycler);
 *
 * // 用法4---去掉空界面
 * mAdapter.setEmptyViewEnableFalse();
 *
 * </pre>
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    // 触发加载下一页的预加载条目数
    private final static int PRELOAD_COUNT = 10;

    // 空界面itemType常量,因为数据的itemType会从0开始
    private static final int EMPTY_VIEW = 99;
    // 加载更多itemType常量
    private static final int LOAD_MORE_VIEW = 98;

    // 加载更多状态：加载完成
    private final static int LOAD_STATE_COMPLETE = 96;
    // 加载更多状态：没有更多加载了(加载完成)
    private final static int LOAD_STATE_END = 95;
    // 加载更多状态：加载出错
    private final static int LOAD_STATE_ERROR = 94;
    // 加载更多状态：正在加载
    private final static int LOAD_STATE_LOADING = 97;

    // item点击监听
    private OnItemClickListener mListener;
    // item长按监听
    private OnItemLongClickListener mLongListener;
    // 加载更多的监听器
    private OnLoadMoreListener mLoadMoreListener;

    /**
     * Compared with the size of each page in setData and appendData: a page with fewer items than
     * this sets the end state.
     */
    private int mPageSize = 20;// 每页条目数,用于判断是否有下一页
    /**
     * Starts as loading, so a footer shown before any result displays the progress bar.
     */
    private int mCurrentState = LOAD_STATE_LOADING; // 当前加载状态
    /**
     * Starts true, so no onLoadMore fires until setData or appendData clears it. It is set again
     * for each request, so a second request waits for the first result.
     */
    private boolean mIsLoading = true;// 防止加载数据重叠

    /**
     * Data positions equal indexes here, because the empty row appears only when this list is
     * empty and the footer only after it.
     */
    private List<T> mList = new ArrayList<>();
    /**
     * Built in initEmptyView and replaced for each new empty holder in onCreateViewHolder.
     */
    private LinearLayoutCompat mEmptyView;// 空界面
    private boolean mEmptyViewEnable = true;// true:有空界面,false:没有空界面
    private String mEmptyTip;// 空数据提示
    /**
     * Read live by the count methods. Changing it sends no notify, so the footer appears or
     * vanishes on the next refresh.
     */
    private boolean mLoadMoreEnable = false;// 开启加载更多,默认不开启


    //获取EmptyView数量,默认为1 ---1--有空界面,0--没空界面---这和3,4用法相关
    private int getEmptyViewCount() {
        // For example, an empty list with the empty view enabled gives one extra row at position
        // 0.
        return (mEmptyViewEnable && mList.isEmpty()) ? 1 : 0;
    }

    //获取LoadMoreView的数量 ---1--有加载更多界面,0--没有加载更多界面
    private int getLoadMoreViewCount() {
        // The footer is never counted for an empty list, so the empty row and the footer never
        // appear together.
        return (mLoadMoreEnable && !mList.isEmpty()) ? 1 : 0;
    }

    //获取LoadMoreView的位置,没有加载更多界面时返回-1
    private int getLoadMoreViewPosition() {
        // The footer sits right after the data: with 20 items it is at 20 and getItemCount is 21.
        // When the count does not match that layout, this returns -1.
        return (getLoadMoreViewCount() == 1 && mList.size() + 1 == getItemCount()) ?
                mList.size() : -1;
    }

    // 是否有更多的数据需要加载
    private boolean hasMoreData() {
        // True in the loading, complete and error states; only the end state stops further
        // preloads.
        return mLoadMoreEnable && (mCurrentState != LOAD_STATE_END);
    }

    // 定制空界面样式
    private void initEmptyView(ViewGroup parent) {
        // Built when mEmptyView is null. Code below relies on child 0 being the image and child 1
        // the text.
        if (mEmptyView == null) {
            Context context = parent.getContext();
            LinearLayoutCompat layout = new LinearLayoutCompat(context);
            layout.setOrientation(LinearLayoutCompat.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // -1 and -1 mean match parent in both directions, so the empty row fills the list.
            LinearLayoutCompat.LayoutParams params
                    = new LinearLayoutCompat.LayoutParams(-1, -1);
            // Padding is given in raw pixels, while the icon size below is converted from 80 dp.
            layout.setPadding(64, 64, 64, 64);
            layout.setLayoutParams(params);
            AppCompatImageView img = new AppCompatImageView(context);
            int size = ScreenUtils.dpToPx(context, 80.0F);
            img.setLayoutParams(new LinearLayoutCompat.LayoutParams(size, size));
            img.setImageResource(DrawableResources.libs_ic_empty);
            TextView tv = new TextView(context);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setText(StringResourceIds.empty_data);
            tv.setGravity(Gravity.CENTER);
            // -2 is wrap content, so the text spans the width and its height fits the text.
            tv.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
            layout.addView(img);
            layout.addView(tv);
            mEmptyView = layout;
        }
        // A tip from setEmptyText replaces the default text; a null or empty tip keeps the
        // default.
        if (!TextUtils.isEmpty(mEmptyTip)) {
            ((TextView) mEmptyView.getChildAt(1)).setText(mEmptyTip);
        }

        // 设置空界面的主题色
        int theme = ColorRes2.theme_color_primary_reverse;
        // Runs on every call and tints the icon and the text with the same theme color.
        DrawableCompat.setTint(((AppCompatImageView) mEmptyView.getChildAt(0)).getDrawable(),
                ContextCompat.getColor(parent.getContext(), theme));
        ((TextView) mEmptyView.getChildAt(1)).setTextColor(ContextCompat.getColor(parent.getContext(),
                theme));
    }

    // 是否是加载更多itemView
    private boolean isLoadMoreView(int position) {
        return position == getLoadMoreViewPosition();
    }

    // 设置加载更多状态
    private void refreshFootView(BaseViewHolder holder) {
        // These ids must exist in the footer layout inflated in onCreateViewHolder.
        ProgressBar pb = holder.getView(ViewIds.pb_load_more);
        TextView tv = holder.getView(ViewIds.tv_load_more);
        // Loading shows only the progress bar, and each other state hides it and shows a message.
        // A state matching no case leaves the views as they were.
        switch (mCurrentState) {
            case LOAD_STATE_LOADING:
                pb.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
                break;
            case LOAD_STATE_COMPLETE:
                pb.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                tv.setText(StringResourceIds.load_date_success);
                break;
            case LOAD_STATE_ERROR:
                pb.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                tv.setText(StringResourceIds.load_date_error);
                break;
            case LOAD_STATE_END:
                pb.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                tv.setText(StringResourceIds.load_date_end);
                break;
        }

    }

    // 设置加载更多完成
    private void setLoadStateComplete() {
        mCurrentState = LOAD_STATE_COMPLETE;
    }


    // 设置某些itemView占满一行
    public void setSpanCount(RecyclerView recycler) {
        // 没有定制空界面位置或者加载更多位置
        if (!mEmptyViewEnable && !mLoadMoreEnable) {
            // With both extra rows disabled, no lookup is installed.
            return;
        }
        // 给空界面或者加载更多界面占满一行
        if (recycler != null) {
            RecyclerView.LayoutManager manager = recycler.getLayoutManager();
            // Only grid layouts get a span lookup; other layout managers are left alone.
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int pos) {
                        // The empty row and the footer take the full span count, for example 2 in
                        // a two-column grid, and each data row takes 1.
                        int itemType = getItemViewType(pos);
                        return (itemType == EMPTY_VIEW || itemType == LOAD_MORE_VIEW)
                                ? grid.getSpanCount() : 1;
                    }
                });
            }
        }
    }

    /**
     * 设置recyclerView横向占满布局
     *
     * @param holder view
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // 如果没有定制空界面的位置或者加载更多界面
        if (!mEmptyViewEnable && !mLoadMoreEnable) {
            return;
        }
        // 横向占满布局
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW || type == LOAD_MORE_VIEW) {
            // Staggered grids have no span lookup, so full span is set on the attached row's
            // layout params instead.
            if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp =
                        (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                lp.setFullSpan(true);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder result;
        if (viewType == EMPTY_VIEW) {
            // Each empty holder gets a view of its own: one view cannot sit in two holders.
            mEmptyView = null;
            initEmptyView(parent);
            result = new BaseViewHolder(mEmptyView, BaseListAdapter.this);
        } else if (viewType == LOAD_MORE_VIEW) {
            // The footer layout must contain the progress bar and text ids read in
            // refreshFootView.
            result = BaseViewHolder.create(parent, LayoutRes2.foot_view_load_more, BaseListAdapter.this);
        } else {
            // Every data row uses this one layout, since all data rows share view type 0.
            int layout = initLayoutId();
            result = BaseViewHolder.create(parent, layout, BaseListAdapter.this);
        }
        return result;
    }


    /**
     * 预加载 10 条加载更多项
     *
     * @param holder   ViewHolder
     * @param position 当前第几条item
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // 之前有主动开启加载更多,并且没有正在加载,剩下的条目＜10,开始预加载
        if (hasMoreData() && !mIsLoading && (getItemCount() - position) < PRELOAD_COUNT) {
            // Example: with 21 rows, binding position 12 leaves 9 and fires, while position 11
            // leaves 10 and does not. The flag blocks further requests until a result arrives.
            mIsLoading = true;
            mCurrentState = LOAD_STATE_LOADING;
            if (mLoadMoreListener != null) {
                // 加载结果需由调用方通过appendData或setLoadStateError更新加载状态
                mLoadMoreListener.onLoadMore();
            }
        }

        int type = getItemViewType(position);
        // 空界面不用绑定数据
        if (type == EMPTY_VIEW) {
            return;
        }
        // 加载更多界面不用绑定数据
        if (type == LOAD_MORE_VIEW) {
            // The footer is redrawn from mCurrentState each time it is bound.
            refreshFootView(holder);
            return;
        }
        // Positions past the data never reach onBind.
        if (position >= mList.size()) {
            return;
        }
        // The adapter position serves as the list index here.
        onBind(holder, position);
    }

    /**
     * 设置itemView种类
     *
     * @param position position
     * @return itemView种类
     */
    @Override
    public int getItemViewType(int position) {
        // The empty row exists only while the list is empty, so it can only be at position 0.
        if (getEmptyViewCount() == 1 && position == 0) {
            return EMPTY_VIEW; // 返回空界面itemView
        }
        // 加载更多itemView
        if (isLoadMoreView(position)) {
            return LOAD_MORE_VIEW;
        }

        // The base adapter returns 0, so every data row shares one type, distinct from 98 and 99.
        return super.getItemViewType(position);
    }

    /**
     * 子view点击
     *
     * @param holder  ViewHolder
     * @param childId 子view id
     */
    protected void onChildItemClicked(BaseViewHolder holder, int childId) {
    }


    /**
     * item点击
     *
     * @param holder ViewHolder
     */
    protected void onItemClicked(BaseViewHolder holder) {
    }


    /**
     * item长按
     *
     * @param holder ViewHolder
     */
    protected void onItemLongClicked(BaseViewHolder holder) {
    }

    /**
     * 追加数据
     *
     * @param data List
     */
    public void appendData(List<T> data) {
        // Clearing the flag first lets the next bind near the end request another page.
        mIsLoading = false;
        if (data == null || data.isEmpty()) {
            mCurrentState = LOAD_STATE_END;
            // The footer (or the empty row) sits at the old size, so only it is redrawn with the
            // end text; with neither there is nothing to redraw.
            if (getItemCount() > mList.size()) {
                notifyItemChanged(mList.size());
            }
            return;
        }

        // i is the old list size: the first new index and also the old footer slot.
        int i = 0;
        i += mList.size();

        int insertCount = data.size();
        // 如果服务器没有更多数据返回
        if (insertCount < mPageSize) {
            // For example, with a page size of 20, 15 new items set the end state and exactly 20
            // set complete.
            mCurrentState = LOAD_STATE_END;
        } else {
            setLoadStateComplete();
        }

        // Counted before adding, so it includes the old footer or empty row.
        int oldCount = getItemCount();
        mList.addAll(data);

        // The old footer (or empty row) slot becomes the first new item, and the rest are inserted
        // after it. For example, 20 items with the footer at 20 plus 20 new ones: 20 changes, 21
        // to 40 are inserted, and the footer ends at 40. With no such slot all rows are inserted.
        if (oldCount > i) {
            notifyItemChanged(i);
        }
        notifyItemRangeInserted(oldCount, getItemCount() - oldCount);
    }


    @LayoutRes
    public abstract int initLayoutId();


    /**
     * 绑定数据
     *
     * @param holder      ViewHolder
     * @param recyclerPos 绑定的位置
     */
    public abstract void onBind(BaseViewHolder holder, int recyclerPos);

    /**
     * 设置数据
     *
     * @param list 数据
     */
    public void setData(List<T> list) {
        // Clearing the flag allows a preload on the next bind near the end.
        mIsLoading = false;
        if (mLoadMoreEnable) {
            // With paging on, items are copied into the existing list, so the caller's list object
            // is not kept.
            mList.clear();
            if (list != null) {
                mList.addAll(list);
                // 如果服务器没有更多数据返回
                if (list.size() >= mPageSize) {
                    // Example with page size 20: 20 items mean more may follow, while 19 set the
                    // end state.
                    setLoadStateComplete();
                } else {
                    mCurrentState = LOAD_STATE_END;
                }
            } else {
                // A null list with paging on leaves the list empty and sets the end state.
                mCurrentState = LOAD_STATE_END;
            }
        } else {
            // Without paging, the caller's list object itself is kept, so getData returns that
            // same object.
            mList = list;
        }

        notifyDataSetChanged();
    }


    /**
     * 设置每页数据量
     *
     * @param mPageSize 目前用于判断有没有下一页
     */
    public void setPageSize(int mPageSize) {
        // Takes effect on the next setData or appendData, which compare page sizes against it.
        this.mPageSize = mPageSize;
    }


    /**
     * 设置item单击监听
     *
     * @param l OnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        mListener = l;
    }


    /**
     * 预加载
     *
     * @param l OnLoadMoreListener
     */
    public void setOnLoadMoreListener(OnLoadMoreListener l) {
        mLoadMoreListener = l;
    }


    /**
     * 设置item长按监听
     *
     * @param l OnItemLongClickListener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        mLongListener = l;
    }


    public OnItemClickListener getItemClickListener() {
        return mListener;
    }


    public OnItemLongClickListener getItemLongClickListener() {
        return mLongListener;
    }


    public OnLoadMoreListener getLoadMoreListener() {
        return mLoadMoreListener;
    }


    public List<T> getData() {
        return mList;
    }


    // 开启加载更多
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        mLoadMoreEnable = loadMoreEnable;
    }


    // 设置加载状态为加载出错
    public void setLoadStateError() {
        // mIsLoading stays set, so no further onLoadMore fires until appendData or setData. After
        // the refresh the footer shows the error text.
        mCurrentState = LOAD_STATE_ERROR;
        notifyDataSetChanged();
    }


    // 开启空界面,默认开启
    public void setEmptyViewEnable(boolean enable, @Nullable RecyclerView recycler) {
        // setSpanCount returns early for a null recycler, so in that case only the flag changes
        // before the full refresh.
        mEmptyViewEnable = enable;
        setSpanCount(recycler);
        notifyDataSetChanged();
    }


    // 关闭空界面
    public void setEmptyViewEnableFalse() {
        setEmptyViewEnable(false, null);
    }


    // 设置空数据时的文字
    public void setEmptyText(String emptyText) {
        // Not applied to an empty row already shown; it is read when an empty holder is next
        // created.
        mEmptyTip = emptyText;
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with paging on give 4, an empty list with the empty view on gives 1,
        // and a null list gives 0.
        return (mList == null) ? 0 : mList.size() + getEmptyViewCount() + getLoadMoreViewCount();
    }

    // 关联到recyclerView时调用
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Installs the grid span lookup as soon as the adapter is attached.
        setSpanCount(recyclerView);
    }
}
