/*
 * View contract the presenter reports fetch results to, with the context it needs.
 */
package com.talterel.nilo.story;

import android.content.Context;

public interface IV_Story {

    Context getContext();

    void getStorySuccess();

    void getStoryFailed(String message);
}
