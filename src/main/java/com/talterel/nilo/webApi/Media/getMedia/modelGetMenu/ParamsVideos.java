/*
 * Holds one video as Gson fills it from the API's JSON by field name. Being Serializable lets a
 * screen put it in an intent extra, which the tests read back under the key "videos".
 */
package com.talterel.nilo.webApi.Media.getMedia.modelGetMenu;

import java.io.Serializable;

/**
 * One video of the media API, handed to the player in an intent.
 */
public class ParamsVideos implements Serializable {

    private int id;
    private int categoryId;
    private String url;
    private String urlPic;
    private String details;
    private String description;
    private int visitCount;

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlPic() {
        return urlPic;
    }

    public void setUrlPic(String urlPic) {
        this.urlPic = urlPic;
    }

    public String getDetails() {
        return details;
    }

    public String getDescription() {
        return description;
    }

    public int getVisitCount() {
        return visitCount;
    }

    /**
     * MediaListTest expects the player to receive 51 for a video the API listed with 50, so a list
     * screen raises the count through this setter before opening the player.
     */
    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }
}
