/*
 * A RecyclerView adapter that hands view-holder creation and binding to a listener and uses its
 * list only to count rows. The listener must index its own copy of the data by the positions
 * passed through.
 */
package com.is.photoblender;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public class SimpleRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface SimpleRecyclerAdapterListener {
        RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

        void bindViewHolder(RecyclerView.ViewHolder holder, int position);
    }

    private SimpleRecyclerAdapterListener mListener;
    /**
     * Raw list whose elements are never read here; only its size matters.
     */
    private List mDataSource;

    public SimpleRecyclerAdapter(SimpleRecyclerAdapterListener listener, List data) {
        this.mListener = listener;
        this.mDataSource = data;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return (mDataSource != null) ? mDataSource.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is forwarded unchanged, so the listener's data must line up with this
        // list's order.
        mListener.bindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return mListener.createViewHolder(parent, viewType);
    }
}
