/*
 * Presenter between the fragment and M_Story: it forwards fetch requests down and results up, and
 * binds each row from the model item at its position, loading the thumbnail and opening the player
 * on tap.
 */
package com.talterel.nilo.story;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talterel.nilo.Player.Activity_Player;
import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ParamsVideos;
import com.squareup.picasso.Picasso;

public class P_Story implements IP_Story {

    private Context context;
    private IV_Story ivStory;
    private M_Story mStory;

    /**
     * Characters Uri.encode leaves as they are; everything else, such as spaces or non-ASCII
     * letters, becomes percent-encoded.
     */
    private static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%";

    public P_Story(IV_Story ivStory) {
        this.ivStory = ivStory;
        // Context is set before the model is built because M_Story's constructor calls getContext
        // on this presenter.
        context = ivStory.getContext();
        mStory = new M_Story(this);
    }

    public int getListSize() {
        return mStory.getListSize();
    }

    public void onBindViewHolder(final ViewHolderRecStory holder, final int position) {
        final ParamsVideos videos = mStory.getVideoAtPos(position);

        // Picasso scales the image to 500 px wide, and a height of 0 keeps the aspect ratio.
        Picasso
                .get()
                .load(videos.getUrlPic())
                .resize(500, 0)
                .into(holder.picture);

        holder.VideosTitle.setText(videos.getDetails());

        videos.setUrlPic(Uri.encode(videos.getUrlPic(), ALLOWED_URI_CHARS));
        videos.setUrl(Uri.encode(videos.getUrl(), ALLOWED_URI_CHARS));
        holder.VideosTitle.setText(videos.getDetails());

        //----------------------------------------------------------------------------CLICK
        holder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), Activity_Player.class);
                // The count rises on this item in memory before the item and its list position go
                // to the player as extras.
                videos.setVisitCount(videos.getVisitCount() + 1);
                intent.putExtra("videos", videos);
                intent.putExtra("position", position);
                getContext().startActivity(intent);
            }
        });

    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void getStory() {
        mStory.getStory();
    }

    @Override
    public void getStorySuccess() {
        ivStory.getStorySuccess();
    }

    @Override
    public void getStoryFailed(String message) {
        ivStory.getStoryFailed(message);
    }

}
