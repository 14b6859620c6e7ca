/*
 * The list screen implements this: it supplies a context and receives the two load results.
 */
package com.talterel.nilo.amazingVideos;

import android.content.Context;

public interface IV_AmazingVideos {

    Context getContext();

    void getAmazingVideosSuccess();

    void getAmazingVideosFailed(String message);
}
