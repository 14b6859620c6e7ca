/*
 * Looks up the views of one player list row once by ID, so each bind can reach them as fields
 * instead of searching the row again.
 */
package com.talterel.nilo.Player;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talterel.nilo.R;

public class View_Holder_Rec_Player extends RecyclerView.ViewHolder {

    //Player
    public ImageView picture ,menu,locker;
    public TextView VideosTitle ,totalMediaWatch ,desc;
    public CardView videoCard;

    public View_Holder_Rec_Player(View itemView) {
        super(itemView);

        //Player
        picture = itemView.findViewById(R.id.thumbs);
        VideosTitle = itemView.findViewById(R.id.customTextView2);
        videoCard= itemView.findViewById(R.id.row);
        totalMediaWatch= itemView.findViewById(R.id.video_watch);
        menu= itemView.findViewById(R.id.imageView10);
        desc = itemView.findViewById(R.id.customTextView_desc);
        locker = itemView.findViewById(R.id.locker);
    }
}
