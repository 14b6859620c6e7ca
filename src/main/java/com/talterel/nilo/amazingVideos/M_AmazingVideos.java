/*
 * Keeps the list of amazing videos for the presenter to read by position. getAmazingVideos clears
 * the list and sends a GetMedia request tagged with the device's ANDROID_ID. On success it
 * replaces the list with the response's extra and tells the presenter; on failure it passes on
 * only the message.
 */
package com.talterel.nilo.amazingVideos;

import android.content.Context;
import android.provider.Settings;

import com.talterel.nilo.webApi.Media.getMedia.GetMedia;
import com.talterel.nilo.webApi.Media.getMedia.iGetMenu;
import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ParamsVideos;
import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ResponseVideos;

import java.util.ArrayList;
import java.util.List;

public class M_AmazingVideos implements IM_AmazingVideos {

    private Context context;
    private IP_AmazingVideos ipAmazingVideos;
    /**
     * Starts empty, so getListSize returns 0 until the first successful response.
     */
    private List<ParamsVideos> paramsVideosList = new ArrayList<>();

    public M_AmazingVideos(IP_AmazingVideos ipAmazingVideos) {
        this.context = ipAmazingVideos.getContext();
        this.ipAmazingVideos = ipAmazingVideos;
    }

    public int getListSize() {
        return paramsVideosList.size();
    }

    public ParamsVideos getVideoAtPos(int pos) {
        return paramsVideosList.get(pos);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void getAmazingVideos() {
        // Cleared at once; on success the response's list replaces this object rather than being
        // copied into it.
        paramsVideosList.clear();
        iGetMenu.iResult iResult = new iGetMenu.iResult() {
            @Override
            public void onSuccessGetMedia(ResponseVideos responseVideos) {
                // The field now points at the response's own list, so readers should go through
                // getVideoAtPos rather than keep an earlier list.
                paramsVideosList = responseVideos.getExtra();
                ipAmazingVideos.getAmazingVideosSuccess();
            }

            @Override
            public void onFailedGetMedia(int errorCode, String msg) {
                ipAmazingVideos.getAmazingVideosFailed(msg);
            }
        };
        GetMedia getMedia = new GetMedia(iResult);
        // The device's ANDROID_ID is read from secure settings through the context and sent with
        // the request.
        String androidId = Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        getMedia.doGetMedia(0, 1000, androidId, 2);
    }
}
