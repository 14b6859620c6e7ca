package com.talterel.nilo.webApi.Media.getMedia.modelGetMenu;

import java.util.List;

/**
 * The media API's answer: result false carries the reason in message.
 */
public class ResponseVideos {

    private boolean result;
    private String message;
    private List<ParamsVideos> extra;

    public boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<ParamsVideos> getExtra() {
        return extra;
    }
}
