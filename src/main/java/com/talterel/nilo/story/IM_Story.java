/*
 * Model contract the presenter drives: start a fetch and expose the context.
 */
package com.talterel.nilo.story;

import android.content.Context;

public interface IM_Story {

    void getStory();

    Context getContext();

}
