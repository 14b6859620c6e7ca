/*
 * Actions the player screen must provide: showing progress text, load and like results with a
 * message only, opening a clicked video, and sharing a URL.
 */
package com.talterel.nilo.Player;

import android.content.Context;

import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ParamsVideos;

public interface iV_Player {

    Context getContext();

    void showProgress(String msg);

    void onFailedGetVideos(String msg);

    void onSuccessGetVideos();
    void onSuccessPostLike();

    void onFailedPostLike(String msg);

    void onCardClick(ParamsVideos params);

    void shareTextUrl(String url, String subject);
}
