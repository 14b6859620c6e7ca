/*
 * Presenter between FragmentAmazing and M_AmazingVideos: it passes the load request down and the
 * results up. onBindViewHolder fills a row: it encodes the thumbnail URL, loads it with Picasso
 * and sets the title. A tap on the picture opens Activity_Player for that video.
 */
package com.talterel.nilo.amazingVideos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talterel.nilo.Player.Activity_Player;
import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ParamsVideos;
import com.squareup.picasso.Picasso;

public class P_AmazingVideos implements IP_AmazingVideos {

    private IV_AmazingVideos ivAmazingVideos;
    private M_AmazingVideos mAmazingVideos;
    private Context context;

    /**
     * Characters Uri.encode keeps besides letters and digits. Keeping '%' means an already encoded
     * URL passes through unchanged on later binds.
     */
    private static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~\'%";

    public P_AmazingVideos(IV_AmazingVideos ivAmazingVideos) {
        this.ivAmazingVideos = ivAmazingVideos;
        this.context = ivAmazingVideos.getContext();
        mAmazingVideos = new M_AmazingVideos(this);
    }

    public int getListSize() {
        return mAmazingVideos.getListSize();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void getAmazingVideos() {
        mAmazingVideos.getAmazingVideos();
    }

    @Override
    public void getAmazingVideosSuccess() {
        ivAmazingVideos.getAmazingVideosSuccess();
    }

    @Override
    public void getAmazingVideosFailed(String message) {
        ivAmazingVideos.getAmazingVideosFailed(message);
    }

    public void onBindViewHolder(final ViewHolderRecAmazingVideos holder, final int position) {

        final ParamsVideos videos = mAmazingVideos.getVideoAtPos(position);

        // The encoded URL is stored back into the item, so rebinding the same row encodes an
        // already encoded string and gets the same result.
        videos.setUrlPic(Uri.encode(videos.getUrlPic(), ALLOWED_URI_CHARS));
        // A width of 500 with height 0 makes Picasso keep the image's aspect ratio.
        Picasso.get().load(videos.getUrlPic()).resize(500, 0).into(holder.picture);

        holder.VideosTitle.setText(videos.getDetails());

        holder.VideosTitle.setText(videos.getDetails());

        holder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Activity_Player.class);
                // The visit count is raised before the video goes into the intent, so the extras
                // carry the new count.
                videos.setVisitCount(videos.getVisitCount() + 1);
                // The same video goes under both "categoryId" and "videos", with its list position
                // under "position".
                intent.putExtra("categoryId", videos);
                intent.putExtra("videos", videos);
                intent.putExtra("position", position);
                getContext().startActivity(intent);
            }
        });
    }
}
