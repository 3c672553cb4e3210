// Stand-in for the potato library's base list adapter (the app maker's own, unpublished library).
package com.potato.library.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of mData. Subclasses bind their own holder type VH; onCreateViewHolder may return VH
 * or a plain ViewHolder, so VH is left unbounded and binding is handed on here.
 */
public abstract class PotatoBaseRecyclerViewAdapter<VH> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public LayoutInflater mInflater;
    public List mData = new ArrayList();
    /** A tag the selecting screen hands to its adapter. */
    public String itemPosition;

    public PotatoBaseRecyclerViewAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public abstract void onBindViewHolder(VH holder, int position);

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((VH) holder, position);
    }

    public void setDataList(List list) {
        mData = list;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
