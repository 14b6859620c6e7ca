/*
 * Presenter contract: fetch and context, plus the model's success and failure callbacks.
 */
package com.talterel.nilo.story;

import android.content.Context;

public interface IP_Story {

    void getStory();

    Context getContext();

    void getStorySuccess();

    void getStoryFailed(String message);
}
