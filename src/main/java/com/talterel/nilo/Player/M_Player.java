/*
 * Loads a category's videos from the web service and picks up to five random ones, other than the
 * playing video, for the list. getVideos sends the request asynchronously with Retrofit. A 200
 * response fills arrVideos, and removeSelectedVideos draws the sample into arrVideosSelected
 * before calling presenter.onSuccessGetVideos. The adapter then reads that sample through
 * getVideosListSize and getVideosAtPosition. Errors go to presenter.onFailedGetVideos with the
 * HTTP code, or -1 for a network failure.
 */
package com.talterel.nilo.Player;

import android.content.Context;
import android.provider.Settings;

import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ParamsVideos;
import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ResponseVideos;
import com.talterel.nilo.webApi.WebService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class M_Player implements iM_Player {

    Context context;
    iP_Player presenter;

    public M_Player(iP_Player presenter){
        this.presenter=presenter;
        setContext(presenter.getContext());
    }

    /**
     * pageIndex is never changed in this class, so each request asks for page 0.
     */
    private int pageIndex = 0;

    //list videos
    public List<ParamsVideos> arrVideos = new ArrayList<>();
    /**
     * This is the pool still available for the random draw. It is rebuilt from arrVideos on every
     * draw.
     */
    public List<ParamsVideos> arrVideosAllSelected = new ArrayList<>();
    /**
     * These are the videos shown in the list, and both accessors below read from this list.
     */
    public List<ParamsVideos> arrVideosSelected = new ArrayList<>();

    public void getVideos(final int playingID , int categoryId){
        // The old list is emptied at once, and the response then replaces it with a new list.
        arrVideos.clear();
        Get_Videos_API getVideos_api = WebService.getClient().create(Get_Videos_API.class);
        // The device's ANDROID_ID is sent as the DeviceId query parameter.
        String deviceId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A page size of 10000 is requested, so the full list is expected in one response.
        getVideos_api.getVideos(pageIndex, 10000, deviceId,categoryId).enqueue(new Callback<ResponseVideos>() {
            @Override
            public void onResponse(Call<ResponseVideos> call, Response<ResponseVideos> response) {
                if (response.code() == 200){
                    arrVideos = new ArrayList<ParamsVideos>(response.body().getExtra());
                    int selectIndex = -1;
                    // Finds the first entry whose id matches the playing video. selectIndex stays
                    // -1 if none matches.
                    for (int i = 0 ;i < arrVideos.size() ; i++){
                        if (playingID == arrVideos.get(i).getId()){
                            selectIndex = i;
                            break;
                        }
                    }
                    removeSelectedVideos(selectIndex);
                }else {
                    presenter.onFailedGetVideos(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseVideos> call, Throwable t) {
                presenter.onFailedGetVideos(-1, "اتصال اینترنت مشکل دارد");
            }
        });
    }

    /**
     * Draws without repeats, because each chosen item is removed from the pool. Example: with 8
     * videos and the playing one at index 2, the pool has 7 and 5 are drawn. With 3 in the pool,
     * all 3 are drawn. With an empty pool, nothing is drawn and the presenter is still notified.
     */
    public void removeSelectedVideos(int selectIndex){
        arrVideosSelected.clear();
        arrVideosAllSelected = new ArrayList<ParamsVideos>(arrVideos);
        if (selectIndex != -1){
            arrVideosAllSelected.remove(selectIndex);
        }
        // The count is capped at five, or at the pool size if that is smaller.
        int loopCount = (arrVideosAllSelected.size() < 5 ? arrVideosAllSelected.size() : 5);

        for (int i = 0 ; i < loopCount ; i++){
            int randomIndex = (new Random()).nextInt(arrVideosAllSelected.size());
            arrVideosSelected.add(arrVideosAllSelected.get(randomIndex));
            arrVideosAllSelected.remove(randomIndex);
        }
        presenter.onSuccessGetVideos();
    }

    public int getVideosListSize() {
            return arrVideosSelected.size();
    }

    public ParamsVideos getVideosAtPosition(int position) {
            // position must be below getVideosListSize, or get throws.
            return arrVideosSelected.get(position);
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * This is the Retrofit interface for a GET on "Media" relative to the WebService client's base
     * URL, with the four values sent as query parameters.
     */
    public interface Get_Videos_API{
        @GET("Media")
        Call<ResponseVideos> getVideos(
                @Query("Page") int page,
                @Query("Size") int size,
                @Query("DeviceId") String deviceId,
                @Query("categoryId") int categoryId);
    }

}
