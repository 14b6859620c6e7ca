/*
 * Presenter for the player screen that sits between the view (iV_Player) and M_Player. getVideos
 * shows a progress message, then asks the model to load. The model's results come back through
 * onSuccessGetVideos and onFailedGetVideos, which are passed on to the view with the error code
 * dropped. onBindVideosView fills one list row from the model's list and wires its card click. The
 * constructor also reads registerValue from the default shared preferences.
 */
package com.talterel.nilo.Player;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ParamsVideos;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class P_Player implements iP_Player {

    iV_Player iVPlayer;
    M_Player mPlayer;
    Context context;
    boolean canVisit = false;
    /**
     * Characters that Uri.encode leaves as they are, besides letters and digits. Because '%' is
     * among them, text that is already percent-encoded is not encoded a second time.
     */
    private static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%20";
    /**
     * Read once at construction from the default shared preferences under key "registerValue", and
     * false when the key is absent.
     */
    boolean registerValue;

    public P_Player(iV_Player iVPlayer) {
        this.iVPlayer = iVPlayer;
        // The context must be set first, because the preferences read below get it through
        // getContext().
        setContext(iVPlayer.getContext());
        mPlayer = new M_Player(this);
        SharedPreferences
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        registerValue = sharedPreferences.getBoolean("registerValue", false);
    }

    public void getVideos(int playingID, int categoryId) {
        // The progress message goes up before the request; the view learns the outcome through
        // onSuccessGetVideos or onFailedGetVideos.
        iVPlayer.showProgress("در حال دریافت اطلاعات ...");
        mPlayer.getVideos(playingID, categoryId);
    }


    public int getVideosListSize() {
        return mPlayer.getVideosListSize();
    }

    public void onBindVideosView(final View_Holder_Rec_Player holder, int position) {
        final ParamsVideos videos = mPlayer.getVideosAtPosition(position);

        // The encoded URL is written back into the item, so later binds encode it again. Since '%'
        // is allowed, an encoded URL comes out unchanged, and the second encode on the load line
        // gives the same string.
        videos.setUrlPic(Uri.encode(videos.getUrlPic(), ALLOWED_URI_CHARS));

        holder.VideosTitle.setText(videos.getDetails());
        holder.totalMediaWatch.setText(Integer.toString(videos.getVisitCount()));

        // With resize(500, 0), Picasso scales the image to 500 pixels wide and picks the height
        // that keeps the aspect ratio. The image goes into locker, not picture.
        Picasso.get().load(Uri.encode(videos.getUrlPic(), ALLOWED_URI_CHARS)).resize(500, 0).into(holder.locker, new Callback() {
            @Override
            public void onSuccess() {
                Log.d("TAG", "onSuccess: " + position);
            }

            @Override
            public void onError(Exception e) {
                Log.d("TAG", "onError: ");
                e.printStackTrace();
            }
        });

        // The item goes to the view first, then the related list is picked again without it, by
        // its index in the whole category list.
        holder.videoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the item's current visit count again when the card is tapped.
                holder.totalMediaWatch.setText(Integer.toString(videos.getVisitCount()));
                iVPlayer.onCardClick(videos);
                // indexOf matches by equals and returns -1 if the item is no longer in arrVideos.
                mPlayer.removeSelectedVideos(mPlayer.arrVideos.indexOf(videos));
            }
        });

        holder.desc.setText(videos.getDescription());
    }


    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Only the message reaches the view; the error code is dropped here.
     */
    @Override
    public void onFailedGetVideos(int code, String msg) {
        iVPlayer.onFailedGetVideos(msg);
    }

    @Override
    public void onSuccessGetVideos() {
        iVPlayer.onSuccessGetVideos();
    }

    @Override
    public void onSuccessPostLike() {
        iVPlayer.onSuccessPostLike();
    }

    @Override
    public void onFailedPostLike(int code, String msg) {
        iVPlayer.onFailedPostLike(msg);
    }

    @Override
    public void onCardClick(ParamsVideos params) {
        iVPlayer.onCardClick(params);
    }

    @Override
    public void shareTextUrl(String url, String subject) {
        iVPlayer.shareTextUrl(url, subject);
    }
}
