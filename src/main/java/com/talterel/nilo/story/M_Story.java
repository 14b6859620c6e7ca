/*
 * Holds the fetched story list and loads it through GetMedia, reporting the outcome to the
 * presenter; the presenter reads items by position.
 */
package com.talterel.nilo.story;

import android.content.Context;
import android.provider.Settings;

import com.talterel.nilo.webApi.Media.getMedia.GetMedia;
import com.talterel.nilo.webApi.Media.getMedia.iGetMenu;
import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ParamsVideos;
import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ResponseVideos;

import java.util.ArrayList;
import java.util.List;

public class M_Story implements IM_Story {

    private Context context;
    private IP_Story ipStory;
    /**
     * Starts empty so the count is zero before the first fetch.
     */
    private List<ParamsVideos> videosList = new ArrayList<>();

    public M_Story(IP_Story ipStory) {
        context = ipStory.getContext();
        this.ipStory = ipStory;
    }

    public int getListSize() {
        return videosList.size();
    }

    public ParamsVideos getVideoAtPos(int position) {
        // Follows List.get, so a position outside 0 to size minus one throws
        // IndexOutOfBoundsException.
        return videosList.get(position);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void getStory() {
        // Cleared first, so a failed fetch leaves the list empty.
        videosList.clear();
        new GetMedia(new iGetMenu.iResult() {
            @Override
            public void onSuccessGetMedia(ResponseVideos responseVideos) {
                // The field now refers to the response's list, replacing the cleared one, before
                // the presenter is told to refresh.
                videosList = responseVideos.getExtra();
                ipStory.getStorySuccess();

            }

            @Override
            public void onFailedGetMedia(int errorCode, String message) {
                ipStory.getStoryFailed(message);
            }
        }).doGetMedia(0, 1000, android.provider.Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID), 1);

    }

}
