/*
 * Inflates row_media rows and hands binding and item count to P_AmazingVideos, which owns the
 * data.
 */
package com.talterel.nilo.amazingVideos;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talterel.nilo.R;

public class AdapterAmazingVideos extends RecyclerView.Adapter<ViewHolderRecAmazingVideos> {

    private Context context;
    private P_AmazingVideos pAmazingVideos;
    private int lastPosition = -1;

    public AdapterAmazingVideos(P_AmazingVideos pAmazingVideos) {
        this.context = pAmazingVideos.getContext();
        this.pAmazingVideos = pAmazingVideos;
    }

    @Override
    public ViewHolderRecAmazingVideos onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_media, parent, false);
        return new ViewHolderRecAmazingVideos(vi);
    }

    @Override
    public void onBindViewHolder(ViewHolderRecAmazingVideos holder, int position) {
        pAmazingVideos.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // The count is read live from the presenter. After the model swaps in a new list,
        // notifyDataSetChanged shows its new size.
        return pAmazingVideos.getListSize();
    }
}
