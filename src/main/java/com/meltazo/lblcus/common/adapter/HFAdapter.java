/*
 * Maps adapter positions to an optional header row, the data rows, and either a footer row or an
 * empty-placeholder row. View types are worked out from the position and the flags hasHeader,
 * hasFooter and showEmptyView. Subclasses create and bind each kind through callback methods that
 * default to doing nothing or returning null. initData, loadMore, addItem and removeAllItem change
 * datas and each call notifyDataSetChanged. setManager attaches the adapter to the RecyclerView.
 */
package com.meltazo.lblcus.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：头部(3)、条目(1)、底部(2)、空视图(4)。
 * 条目位置包含头部，getItem 会减去头部。底部只在有数据时显示，空视图只在没有数据时显示。
 */
public abstract class HFAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH>
        implements AdapterCallBack<VH>, RecycleAdapterPlu {

    public static final int ITEM = 1;
    public static final int FOOTER = 2;
    public static final int HEADER = 3;
    public static final int EMPTY = 4;

    protected Context mContext;
    protected RecyclerView mRecyclerView;
    /**
     * Data rows only; their adapter positions are shifted by one when a header is shown.
     */
    protected List<T> datas = new ArrayList<>();

    /**
     * The header is on by default, so position 0 is the header row unless setHasHeader(false) is
     * called.
     */
    private boolean hasHeader = true;
    private boolean hasFooter = true;
    private boolean showEmptyView;
    /**
     * Only stored and returned; it does not affect counting or view types.
     */
    private boolean hasMore;
    private RecyclerView.LayoutManager mManager;
    private OnItemClickListener mOnItemClickListener;

    public HFAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
        // Runs inside the base constructor, so a subclass override runs before the subclass's own
        // field initializers.
        afterConstroct();
    }

    /**
     * 构造结束时调用，子类在此做附加设置（此时还未绑定到 RecyclerView）
     */
    protected void afterConstroct() {
    }

    /**
     * 设置布局管理器并把自身设为 mRecyclerView 的适配器。网格布局时头部和底部占满一行。
     */
    public void setManager(RecyclerView.LayoutManager manager) {
        mManager = manager;
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // Only the default lookup is replaced; a lookup the caller already set is kept.
            if (grid.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Data rows take one span, while the header, footer and empty rows take
                        // the full span count, e.g. 3 when spanCount is 3.
                        return getItemViewType(position) == ITEM ? 1 : grid.getSpanCount();
                    }
                });
            }
        }
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(this);
    }

    public RecyclerView.LayoutManager getManager() {
        return mManager;
    }

    public void initData(List<T> list) {
        datas.clear();
        if (list != null) {
            // A null list simply clears the data.
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void loadMore(List<T> list) {
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        datas.add(item);
        notifyDataSetChanged();
    }

    public void removeAllItem() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public <V> V getItem(int position) {
        // Subtracts one when there is a header, e.g. position 1 maps to datas[0]; only data-row
        // positions are valid here.
        return (V) datas.get(position - (hasHeader ? 1 : 0));
    }

    public boolean isHeader(int position) {
        return hasHeader && position == 0;
    }

    public boolean isFooter(int position) {
        // The footer is the last position, but never the header or the empty row. For example,
        // with a header, no data and no empty view the count is 1, and position 0 is the header,
        // so the footer only appears when there is data.
        return hasFooter && position == getItemCount() - 1 && !isHeader(position) && !isEmpty(position);
    }

    private boolean isEmpty(int position) {
        // The empty row sits directly after the header, at position 1, or at 0 without a header.
        return showEmptyView && datas.isEmpty() && position == (hasHeader ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        // For example, a header, 5 items and a footer give 7; a header with no data and the empty
        // view gives 2; with no data and no empty view, only the header row is counted.
        int count = hasHeader ? 1 : 0;
        if (datas.isEmpty()) {
            return showEmptyView ? count + 1 : count;
        }
        return count + datas.size() + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The order matters: the header is checked first, then the empty row, then the footer, and
        // everything else is a data row.
        if (isHeader(position)) {
            return HEADER;
        } else if (isEmpty(position)) {
            return EMPTY;
        } else if (isFooter(position)) {
            return FOOTER;
        }
        return ITEM;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER:
                return onCreateHeaderViewHolder(parent, viewType);
            case FOOTER:
                return onCreateFooterViewHolder(parent, viewType);
            case EMPTY:
                return onCreateEmptyViewHolder(parent, viewType);
            default:
                return onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        switch (getItemViewType(position)) {
            case HEADER:
                onBindHeaderView(holder, position);
                break;
            case FOOTER:
                onBindFooterView(holder, position);
                break;
            case EMPTY:
                // The empty row gets no bind callback.
                break;
            default:
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Read at click time, so the position reflects later inserts and
                            // removals; NO_POSITION means the row has been removed. The position
                            // passed on includes the header, as getItem expects.
                            int pos = holder.getAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION) {
                                mOnItemClickListener.onItemClick(HFAdapter.this, v, pos, getItemId(pos));
                            }
                        }
                    });
                }
                onBindItemView(holder, position);
                break;
        }
    }

    @Override
    public VH onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Returns null by default; a subclass that keeps hasHeader true must override this so
        // RecyclerView gets a holder.
        return null;
    }

    @Override
    public void onBindHeaderView(VH holder, int position) {
    }

    @Override
    public VH onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindFooterView(VH holder, int position) {
    }

    @Override
    public VH onCreateEmptyViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindItemView(VH holder, int position) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setHasHeader(boolean hasHeader) {
        // Does not notify; set it before data is loaded or call notifyDataSetChanged afterwards.
        this.hasHeader = hasHeader;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public boolean isHasFooter() {
        return hasFooter;
    }

    public void setShowEmptyView(boolean showEmptyView) {
        this.showEmptyView = showEmptyView;
    }
}
