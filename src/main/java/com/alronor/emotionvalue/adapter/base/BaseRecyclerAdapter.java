/*
 * Gives RecyclerView adapters a base that owns a private copy of its item list and reports each
 * change with the narrowest notify call that fits. Subclasses supply the layout id, ViewHolder
 * creation and per-item binding. onBindViewHolder filters out bad positions and null items, and it
 * logs binding exceptions instead of letting them propagate. Click and long-click handling runs
 * only when subclass code calls handleItemClick or handleItemLongClick, because this class
 * attaches no view listeners itself.
 */
package com.alronor.emotionvalue.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alronor.emotionvalue.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用RecyclerView适配器基类
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    
    private static final String TAG = "BaseRecyclerAdapter";
    
    protected Context context;
    /**
     * Never shared with callers: both constructors and setData copy incoming lists and getData
     * returns a copy, so outside edits cannot put the list out of step with the notifications
     * already sent.
     */
    protected List<T> dataList;
    protected OnItemClickListener<T> itemClickListener;
    protected OnItemLongClickListener<T> itemLongClickListener;
    /**
     * Gates both click and long-click dispatch without disabling the item views themselves.
     */
    protected boolean isClickable = true;
    
    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.dataList = new ArrayList<>();
    }
    
    public BaseRecyclerAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList != null ? new ArrayList<>(dataList) : new ArrayList<>();
    }
    
    /**
     * 获取布局资源ID
     */
    @LayoutRes
    public abstract int getLayoutResId();
    
    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);
    
    /**
     * 绑定数据到ViewHolder
     */
    public abstract void bindViewHolder(VH holder, T item, int position);
    
    /**
     * 创建视图
     */
    public View createView(ViewGroup parent, @LayoutRes int layoutResId) {
        // Passing attachToRoot as false lets RecyclerView attach the row itself while the parent's
        // layout params still apply.
        return LayoutInflater.from(context).inflate(layoutResId, parent, false);
    }
    
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (position < 0 || position >= dataList.size()) {
            MyLogUtils.w(TAG, "Invalid position: " + position);
            return;
        }
        
        T item = dataList.get(position);
        // A skipped null item leaves a recycled holder showing whatever it was last bound to.
        if (item == null) {
            MyLogUtils.w(TAG, "Item is null at position: " + position);
            return;
        }
        
        // Any binding exception is logged and swallowed, so one bad item cannot crash the list,
        // but its row may be left partly bound.
        try {
            bindViewHolder(holder, item, position);
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error binding view holder", e);
        }
    }
    
    @Override
    public int getItemCount() {
        return dataList.size();
    }
    
    /**
     * 设置数据
     */
    public void setData(List<T> dataList) {
        // A null argument empties the current list in place; otherwise the list is replaced by a
        // fresh copy, and in both cases a full refresh is sent.
        if (dataList == null) {
            this.dataList.clear();
        } else {
            this.dataList = new ArrayList<>(dataList);
        }
        notifyDataSetChanged();
    }
    
    /**
     * 添加数据
     */
    public void addData(List<T> newData) {
        if (newData != null && !newData.isEmpty()) {
            // The old size is the first new position: with 5 items and 3 added, rows 5 to 7 are
            // reported as inserted.
            int oldSize = dataList.size();
            dataList.addAll(newData);
            notifyItemRangeInserted(oldSize, newData.size());
        }
    }
    
    /**
     * 添加单个数据
     */
    public void addData(T item) {
        if (item != null) {
            dataList.add(item);
            notifyItemInserted(dataList.size() - 1);
        }
    }
    
    /**
     * 删除数据
     */
    public void removeData(int position) {
        if (position >= 0 && position < dataList.size()) {
            dataList.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one shift up, so they are re-bound to keep the position
            // argument of bindViewHolder current; removing index 2 of 6 leaves 5 items and
            // refreshes indices 2 to 4.
            notifyItemRangeChanged(position, dataList.size() - position);
        }
    }
    
    /**
     * 删除数据
     */
    public void removeData(T item) {
        // indexOf matches by equals and finds only the first occurrence, so each call removes one
        // duplicate at most.
        int position = dataList.indexOf(item);
        if (position >= 0) {
            removeData(position);
        }
    }
    
    /**
     * 清空数据
     */
    public void clearData() {
        // The size has to be read before clearing, because notifyItemRangeRemoved needs the count
        // of removed rows.
        int size = dataList.size();
        dataList.clear();
        notifyItemRangeRemoved(0, size);
    }
    
    /**
     * 更新单个数据
     */
    public void updateData(int position, T newItem) {
        // Out-of-range positions and null replacements are ignored, and no notification is sent
        // for them.
        if (position >= 0 && position < dataList.size() && newItem != null) {
            dataList.set(position, newItem);
            notifyItemChanged(position);
        }
    }
    
    /**
     * 获取数据列表
     */
    public List<T> getData() {
        return new ArrayList<>(dataList);
    }
    
    /**
     * 获取指定位置的数据
     */
    public T getItem(int position) {
        if (position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        }
        // Null here usually means an out-of-range position, but a null stored item can also come
        // back, since null items can enter through a constructor or setData list.
        return null;
    }
    
    /**
     * 数据是否为空
     */
    public boolean isEmpty() {
        return dataList.isEmpty();
    }
    
    /**
     * 数据是否不为空
     */
    public boolean isNotEmpty() {
        return !dataList.isEmpty();
    }
    
    /**
     * 获取数据大小
     */
    public int getDataSize() {
        return dataList.size();
    }
    
    /**
     * 设置点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }
    
    /**
     * 设置长按监听器
     */
    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        this.itemLongClickListener = listener;
    }
    
    /**
     * 设置是否可点击
     */
    public void setClickable(boolean clickable) {
        this.isClickable = clickable;
    }
    
    /**
     * 处理点击事件
     */
    public void handleItemClick(View view, int position) {
        if (!isClickable || itemClickListener == null) {
            return;
        }
        
        // Positions outside the list, such as RecyclerView.NO_POSITION (-1), are dropped silently.
        if (position >= 0 && position < dataList.size()) {
            T item = dataList.get(position);
            itemClickListener.onItemClick(view, item, position);
        }
    }
    
    /**
     * 处理长按事件
     */
    public boolean handleItemLongClick(View view, int position) {
        if (!isClickable || itemLongClickListener == null) {
            return false;
        }
        
        if (position >= 0 && position < dataList.size()) {
            T item = dataList.get(position);
            return itemLongClickListener.onItemLongClick(view, item, position);
        }
        
        // Returning false tells the caller that the long click was not consumed.
        return false;
    }
    
    /**
     * 安全执行操作
     */
    public void safeExecute(Runnable runnable) {
        // Only Exception is caught, so an Error still propagates.
        try {
            runnable.run();
        } catch (Exception e) {
            MyLogUtils.e(TAG, "Error executing operation", e);
        }
    }
    
    /**
     * 获取Context
     */
    public Context getContext() {
        return context;
    }
    
    /**
     * 点击监听器接口
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);
    }
    
    /**
     * 长按监听器接口
     */
    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(View itemView, T item, int position);
    }
}
