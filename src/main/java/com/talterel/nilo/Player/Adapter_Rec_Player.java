/*
 * Feeds the related-videos list by handing the count and the binding of each row to P_Player. The
 * adapter itself only inflates row_player rows and wraps them in View_Holder_Rec_Player.
 */
package com.talterel.nilo.Player;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talterel.nilo.R;

public class Adapter_Rec_Player extends RecyclerView.Adapter<View_Holder_Rec_Player>{

    private P_Player pVideos;
    private Context context;
    private int lastPosition = -1;

    public Adapter_Rec_Player(P_Player presenter) {
        // Keeps the presenter's Context for later use.
        this.context = presenter.getContext();
        this.pVideos = presenter;
    }

    @Override
    public View_Holder_Rec_Player onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent gives the row correct layout params, and false leaves
        // attaching to the RecyclerView.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_player, parent, false);
        View_Holder_Rec_Player holder = new View_Holder_Rec_Player(item);

        return holder;
    }

    @Override
    public void onBindViewHolder(View_Holder_Rec_Player holder, int position) {

        // The presenter fills the holder from its data at this position.
        pVideos.onBindVideosView(holder,position);
    }

    //animation------------------------------
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        // The item count comes from the presenter each time, so a notifyDataSetChanged after new
        // data is enough.
        return pVideos.getVideosListSize();
    }
}
