/*
 * Generic RecyclerView adapter that holds a list of items and an array of layout ids. On create it
 * inflates layoutIds[viewType] into a ViewHolder. On bind it calls the subclass's convert, then
 * attaches an AdapterClickListener if an item click listener is set. Every mutator changes the
 * list and then calls notifyDataSetChanged, which redraws the whole list.
 */
package com.galravio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseListAdapter<E> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * layoutIds needs at least one entry. No getItemViewType override is present, so unless a
     * subclass adds one, every view type is 0 and layoutIds[0] is inflated.
     */
    public BaseListAdapter(Context context, int... layoutIds) {
        this.context = context;
        items = new ArrayList<E>();

        this.layoutIds = layoutIds;
    }

    private Context context;
    private List<E> items;
    private int[] layoutIds;

    /**
     * Package-private so AdapterClickListener can read it; while it is null, rows get no click
     * listener when bound.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return inflateViewHolder(viewGroup, type);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        bindItemView(vh, position);
    }

    public final void bindItemView(ViewHolder holder, int position) {
        convert(holder, position, getItem(position));

        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new AdapterClickListener(this, position));
        }
    }

    public abstract void convert(final ViewHolder holder, final int position, E item);

    public void add(E item) {
        add(item, items.size());
    }

    /**
     * position may range from 0 to the current size; add(item) passes the size, which appends at
     * the end.
     */
    public void add(E item, int position) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void addAll(List<E> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(E[] array) {
        int length = items.size();

        items.addAll(length, Arrays.asList(array));
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list object itself, so later add, remove and clear calls change the caller's
     * list too.
     */
    public void setData(List<E> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    // the view type is used as an index into the layout ids
    public final ViewHolder inflateViewHolder(ViewGroup viewGroup, int type) {
        return ViewHolder.from(LayoutInflater.from(viewGroup.getContext()).inflate(layoutIds[type], viewGroup, false));

    }

    protected Context getContext(){
        return this.context;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void clearAll() {
        items.clear();
        notifyDataSetChanged();
    }

    public E getItem(int position) {
        return items.get(position);
    }

    public List<E> getItems() {
        return items;
    }

    /**
     * Removes by index: for example, remove(2) drops the third item.
     */
    public void remove(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    // A data change makes SuperRecyclerView's observer stop its spinner and show the empty view
    // when the list is empty.
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * stopRefresh, loadFailed, showEmpty and loadComplete all just call notifyDataChanged; only
     * their names differ.
     */
    public void stopRefresh() {
        notifyDataChanged();
    }

    public void loadFailed() {
        notifyDataChanged();
    }

    public void showEmpty() {
        notifyDataChanged();
    }

    public void loadComplete() {
        notifyDataChanged();
    }
}
