/*
 * Fetches one page of media items for a device and category with an asynchronous HTTP GET, then
 * reports the outcome to an optional listener. The listener's success callback fires only when the
 * server answers 200 and the body's result flag is true. A 200 with a false flag, any other
 * status, and a transport failure all go to the failure callback.
 */
package com.talterel.nilo.webApi.Media.getMedia;

import com.talterel.nilo.other.ErrorMessage;
import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ResponseVideos;
import com.talterel.nilo.webApi.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMedia implements iGetMenu {

    /**
     * This may be null when the no-argument constructor is used, so each callback checks it before
     * reporting.
     */
    private iResult iResult;

    public GetMedia () {

    }

    public GetMedia (iResult iResult) {
        this.iResult = iResult;
    }

    @Override
    public void doGetMedia(int Page, int Size, String DeviceId, int CategoryId) {
        // A new endpoint proxy is built from the shared client on each request.
        apiRequest iRequest = WebService.getClient().create(apiRequest.class);
        Call<ResponseVideos> call = iRequest.getMedia(Page, Size, DeviceId,CategoryId);
        // The call returns immediately, and the outcome arrives later through one of the two
        // overrides below.
        call.enqueue(new Callback<ResponseVideos>() {
            @Override
            public void onResponse(Call<ResponseVideos> call, Response<ResponseVideos> response) {
                if (response.code() == 200) {
                    if (response.body().getResult()) {
                        if (iResult != null)
                            iResult.onSuccessGetMedia(response.body());
                    } else {
                        // The server answered 200 but reported failure, so its own message is
                        // passed along with code 200.
                        if (iResult != null)
                            iResult.onFailedGetMedia(response.code(), response.body().getMessage());
                    }
                } else {
                    // For a non-200 status, the message is looked up from the status code itself.
                    if (iResult != null)
                        iResult.onFailedGetMedia(response.code(), ErrorMessage.getErrorByCode(response.code()));
                }
            }

            @Override
            public void onFailure(Call<ResponseVideos> call, Throwable t) {
                t.printStackTrace();
                // Code 0 marks a failure in which no HTTP response arrived, which keeps it apart
                // from any real status.
                if (iResult != null)
                    iResult.onFailedGetMedia(0, ErrorMessage.ERROR_NETWORK_UNAVALABLE.getErrorMessage());
            }
        });
    }
}
