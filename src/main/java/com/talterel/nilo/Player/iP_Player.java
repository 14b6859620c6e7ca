/*
 * Callbacks the player presenter receives. Load and like results carry an error code and a
 * message; card clicks and share requests are also included. P_Player passes all of these on to
 * the view.
 */
package com.talterel.nilo.Player;

import android.content.Context;

import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ParamsVideos;

public interface iP_Player {

    Context getContext();

    void setContext(final Context context);

    void onSuccessGetVideos();

    void onFailedGetVideos(int code, String msg);

    void onSuccessPostLike();

    void onFailedPostLike(int code, String msg);

    void onCardClick(ParamsVideos params);

    void shareTextUrl(String url, String subject);
}
