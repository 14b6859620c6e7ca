/*
 * Declares the media-fetch operation, the listener that receives its result, and the Retrofit
 * endpoint that the implementation turns into an HTTP call.
 */
package com.talterel.nilo.webApi.Media.getMedia;

import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ResponseVideos;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface iGetMenu {
    public void doGetMedia(int Page, int Size, String DeviceId, int CategoryId);

    interface iResult {
        public void onSuccessGetMedia(ResponseVideos response);
        /**
         * In GetMedia, responseCode is the HTTP status, or 0 when the request never got a
         * response.
         */
        public void onFailedGetMedia(int responseCode, String errorMessage);
    }

    interface apiRequest {

        /**
         * Each argument becomes a query parameter on the relative "Media" path; note that the
         * category key is lowercase "categoryId".
         */
        @GET("Media")
        Call<ResponseVideos> getMedia (
                @Query("Page") int Page,
                @Query("Size") int Size,
                @Query("DeviceId")String DeviceId,
                @Query("categoryId")int CategoryId
        );
    }
}
