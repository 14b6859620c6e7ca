package com.talterel.nilo;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The media API as the tests answer it: MockWebServer on this machine, with the app's nilo.baseUrl
 * pointed at it.
 */
public class Api {

    public static MockWebServer start() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        System.setProperty("nilo.baseUrl", server.url("/").toString());
        return server;
    }

    /** An answer with videos first..last of the category: title "video N", visit count 10 * N. */
    public static MockResponse videos(int categoryId, int first, int last) {
        StringBuilder extra = new StringBuilder();
        for (int id = first; id <= last; id++) {
            extra.append(id == first ? "" : ",").append(String.format(
                    "{\"id\":%d,\"categoryId\":%d,\"url\":\"http://media.test/%d.mp4\",\"urlPic\":\"file:///%d.png\","
                            + "\"details\":\"video %d\",\"description\":\"about %d\",\"visitCount\":%d}",
                    id, categoryId, id, id, id, id, 10 * id));
        }
        return new MockResponse().setBody("{\"result\":true,\"message\":\"\",\"extra\":[" + extra + "]}");
    }

    /** Runs the main looper, where the app's callbacks arrive, until done or five seconds pass. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }
}
