/*
 * Holds one row's thumbnail and title views, found once when the holder is made so binding can set
 * them directly.
 */
package com.talterel.nilo.story;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talterel.nilo.R;

public class ViewHolderRecStory extends RecyclerView.ViewHolder {

    public ImageView picture;
    public TextView VideosTitle;

    public ViewHolderRecStory(View rowView) {
        super(rowView);
        picture = rowView.findViewById(R.id.thumbs);
        VideosTitle = rowView.findViewById(R.id.video_title);
    }
}
