/*
 * Feeds the story list to a RecyclerView by inflating one row layout per holder and handing
 * binding and item count to P_Story, which reads from its model.
 */
package com.talterel.nilo.story;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talterel.nilo.R;

public class AdapterStory extends RecyclerView.Adapter<ViewHolderRecStory> {

    private Context context;
    private P_Story pStory;
    private int lastPosition = -1;

    public AdapterStory(P_Story pStory) {
        context = pStory.getContext();
        this.pStory = pStory;
    }

    @Override
    public ViewHolderRecStory onCreateViewHolder(ViewGroup parent, int viewTypeId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_media, parent, false);
        return new ViewHolderRecStory(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolderRecStory holder, int position) {
        // The presenter fills the holder and sets its click handler.
        pStory.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Zero until the fetch succeeds, so the list starts empty and fills after
        // notifyDataSetChanged.
        return pStory.getListSize();

    }

}
