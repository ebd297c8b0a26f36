/*
 * Adapts a List<T> to RecyclerView using one item layout for every row. onCreateViewHolder
 * inflates that layout and lets subclasses resize it through changeViewSize. It also wires click
 * and long-click on the row root; these look up the holder's current position and hand the item to
 * the listeners. Binding passes the item at each position to the abstract onBindViewHolder. The
 * add, remove, replace and change methods edit the list and then send the matching notify call.
 * mContext is set only while the adapter is attached to a RecyclerView.
 */
package cn.syrora.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于RecyclerView.Adapter的简单封装
 */
public abstract class SimpleAdapter<T> extends RecyclerView.Adapter<BaseRecViewHolder> {
    /**
     * Holds the list given to the constructor or setNewData by reference, not a copy, so edits
     * made to it elsewhere need a notify call to show.
     */
    protected List<T> list;
    private int mItemLayoutRes;
    protected OnItemClickListener<T> onItemClickListener;
    private OnItemLongClickListener<T> onItemLongClickListener;
    protected Context mContext;

    public SimpleAdapter(int itemLayoutRes, List<T> list) {
        this.list = list;
        this.mItemLayoutRes = itemLayoutRes;
        if (this.list == null)
            this.list = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseRecViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutRes, parent, false);
        changeViewSize(view);
        BaseRecViewHolder holder = new BaseRecViewHolder(view);
        view.setOnClickListener(new OnHolderViewClickListener(holder) {
            @Override
            public void onClick(BaseRecViewHolder viewHolder, View v) {
                final int layoutPosition = getAdapterPosition(viewHolder);
                // The adapter position is -1 when the row is being removed or is not yet laid out,
                // so stale clicks are dropped before they reach get or the listener.
                if (layoutPosition < 0 || layoutPosition >= getListSize()) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickDeal(viewHolder, get(layoutPosition), layoutPosition);
                }
                // Runs after the listener, even when no listener is set or the click was
                // debounced.
                onClickHook(viewHolder, layoutPosition);
            }
        });
        view.setOnLongClickListener(new OnHolderViewLongClickListener(holder) {
            @Override
            public boolean onLongClick(BaseRecViewHolder viewHolder, View v) {
                final int layoutPosition = getAdapterPosition(viewHolder);
                if (layoutPosition < 0 || layoutPosition >= getListSize()) {
                    // Returning true consumes the long press even when it is ignored, so no normal
                    // click follows it.
                    return true;
                }
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(viewHolder, get(layoutPosition), layoutPosition);
                }
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared on detach, so mContext is null before attach and after detach.
        mContext = null;
    }

    protected void changeViewSize(View view) {
    }

    protected int getAdapterPosition(BaseRecViewHolder viewHolder) {
        return viewHolder.getAdapterPosition();
    }

    protected void onClickHook(BaseRecViewHolder viewHolder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecViewHolder holder, int position) {
        onBindViewHolder(holder, get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, get(position), position, payloads);
    }

    public abstract void onBindViewHolder(BaseRecViewHolder holder, T item, int position);

    public void onBindViewHolder(BaseRecViewHolder holder, T item, int position, List<Object> payloads) {
        onBindViewHolder(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return getListSize();
    }

    public void setNewData(@Nullable List<T> data) {
        this.list = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public T get(int position) {
        // Positions past the end give null; a negative position reaches List.get and throws.
        if (position >= getListSize())
            return null;
        return this.list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    public int getListSize() {
        return this.list.size();
    }


    /**
     * 新增分页数据
     */
    public void add(T data) {
        int beforSize = getListSize();
        list.add(data);
        // Example: with 3 items, adding one calls notifyItemInserted(3). When the list was empty,
        // the whole set is refreshed instead.
        if (beforSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getListSize() - 1);
        }
    }

    /**
     * 新增分页数据
     */
    public void addAll(List<T> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        int beforSize = getListSize();
        list.addAll(data);
        if (beforSize == 0) {
            notifyDataSetChanged();
        } else {
            // Example: 5 items plus 3 new ones gives notifyItemRangeInserted(5, 3). A null data
            // counts as empty and inserts a range of 0.
            notifyItemRangeInserted(beforSize, data.size());
        }
    }

    /**
     * 新增分页数据
     */
    public void addAll(int index, List<T> data) {
        if (data == null)
            return;
        list.addAll(index, data);
        // An index outside 0..size throws from List.addAll before any notify.
        notifyDataSetChanged();
    }


    /**
     * 刷新节点
     *
     * @param position 位置
     * @param obj      新数据
     */
    public void notifyItemChange(int position, @Nullable T obj, @Nullable Object payload) {
        if (position >= getItemCount()) {
            throw new IndexOutOfBoundsException("指定位置" + position + "超出列表长度");
        }
        // A null obj keeps the stored item and only rebinds it with the payload.
        if (obj != null) {
            list.set(position, obj);
        }
        notifyItemChanged(position, payload);
    }

    /**
     * 刷新节点
     *
     * @param position 位置
     * @param obj      新数据
     */
    public void notifyItemChange(int position, @Nullable T obj) {
        notifyItemChange(position, obj, null);
    }

    /**
     * 移除单个数据
     */
    public void remove(T data) {
        // indexOf and remove both use equals, so the first equal item is removed. Its index is
        // read before removal so notifyItemRemoved gets the right row.
        int index = list.indexOf(data);
        if (index != -1) {
            list.remove(data);
            notifyItemRemoved(index);
        }
    }

    /**
     * 列表重置
     */
    public void reset() {
        this.list.clear();
        notifyDataSetChanged();
    }

    /**
     * 替换数据
     */
    public synchronized void replace(List<T> list) {
        // Copies into the existing list object instead of swapping the reference, so a list
        // obtained from getList keeps seeing the data.
        final List<T> tmp = list == null ? new ArrayList<T>() : list;
        this.list.clear();
        this.list.addAll(tmp);
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * 项点击事件监听
     */
    public static abstract class OnItemClickListener<T> {
        /**
         * One timestamp per listener, shared by all the rows it serves.
         */
        private long lastClickTime = 0;

        public abstract void onItemClick(BaseRecViewHolder holder, T data, int layoutPosition);

        public void onItemClickDeal(BaseRecViewHolder holder, T data, int layoutPosition) {
            long currentTime = System.currentTimeMillis();
            // Clicks within 500 ms of the last accepted one are dropped and do not reset the
            // timer. Example: a click at 1000 is accepted, 1300 is dropped, and 1600 passes since
            // 600 ≥ 500.
            if (currentTime - lastClickTime < 500) {
                return;
            }
            lastClickTime = currentTime;
            onItemClick(holder, data, layoutPosition);
        }
    }

    /**
     * 项长按事件监听
     */
    public interface OnItemLongClickListener<T> {
        /**
         * Long presses go straight through with no debounce.
         */
        void onItemLongClick(BaseRecViewHolder holder, T data, int layoutPosition);
    }
}
