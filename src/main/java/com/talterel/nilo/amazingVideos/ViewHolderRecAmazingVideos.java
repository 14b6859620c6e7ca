/*
 * Looks up the thumbnail and title of one row_media row once. P_AmazingVideos fills them and puts
 * the tap listener on picture.
 */
package com.talterel.nilo.amazingVideos;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talterel.nilo.R;

public class ViewHolderRecAmazingVideos extends RecyclerView.ViewHolder {

    public ImageView picture;
    public TextView VideosTitle;

    public ViewHolderRecAmazingVideos(View itemView) {
        super(itemView);
        picture = itemView.findViewById(R.id.thumbs);
        VideosTitle = itemView.findViewById(R.id.video_title);
    }
}
