/*
 * Wraps RecyclerView's adapter contract so that subclasses deal only in basic-item indices.
 * getItemCount adds one slot each for the header and the footer, and getItemViewType marks those
 * slots with two reserved types. onCreateViewHolder and onBindViewHolder route on those types to
 * the header, footer or basic hooks.
 */
package com.peltavel.zjdj.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView adapter with an optional header row before and an optional footer row after the
 * basic items. Subclasses count, create and bind the basic items; positions passed to the basic
 * item methods count basic items only.
 */
public abstract class HeaderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both reserved types sit at the bottom of the int range. Types from getBasicItemType must
     * avoid these two values, or those rows get header or footer holders.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    public boolean useHeader() {
        return false;
    }

    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {
    }

    public boolean useFooter() {
        return false;
    }

    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
    }

    public abstract int getBasicItemCount();

    public int getBasicItemType(int position) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindBasicItemView(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return getBasicItemCount() + (useHeader() ? 1 : 0) + (useFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first: with a header, a footer and no basic items, the count is 2,
        // position 0 is the header and position 1 the footer.
        if (useHeader() && position == 0) {
            return TYPE_HEADER;
        }
        if (useFooter() && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        // Example with a header and three basic items: positions 1 to 3 map to basic indices 0 to
        // 2.
        return getBasicItemType(position - (useHeader() ? 1 : 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        }
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent, viewType);
        }
        return onCreateBasicItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            // The header and footer hooks receive the raw adapter position, not a basic index.
            onBindHeaderView(holder, position);
        } else if (type == TYPE_FOOTER) {
            onBindFooterView(holder, position);
        } else {
            onBindBasicItemView(holder, position - (useHeader() ? 1 : 0));
        }
    }
}
