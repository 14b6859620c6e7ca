/*
 * Presenter contract: a context, a load request that is passed down, and success and failure
 * results that are passed up.
 */
package com.talterel.nilo.amazingVideos;

import android.content.Context;

public interface IP_AmazingVideos {

    Context getContext();

    void getAmazingVideos();

    void getAmazingVideosSuccess();

    void getAmazingVideosFailed(String message);
}
