/*
 * The amazing-videos model offers its context and a call that starts loading the list.
 */
package com.talterel.nilo.amazingVideos;

import android.content.Context;

public interface IM_AmazingVideos {

    Context getContext();

    void getAmazingVideos();
}
