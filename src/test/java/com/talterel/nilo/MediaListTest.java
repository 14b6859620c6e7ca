/*
 * Robolectric tests of the two video list screens opened from the home sections: which category
 * each requests, how the answer is listed, going back, opening the player from a thumbnail, how
 * failures show, and that a recreated screen holds one fragment. MockWebServer answers the
 * requests in the order the responses were enqueued. open() clicks a section and builds the
 * activity its intent names. list() waits until rows or a toast appear, then lays the list out so
 * its rows get view holders.
 */
package com.talterel.nilo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.talterel.nilo.Player.Activity_Player;
import com.talterel.nilo.other.ErrorMessage;
import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ParamsVideos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaListTest {

    private MockWebServer server;
    private MainActivity home;
    private Intent opened;
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() throws Exception {
        server = Api.start();
        // Registers Picasso's provider so Picasso has a context when the rows load their
        // thumbnails.
        Robolectric.setupContentProvider(PicassoProvider.class);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /** Taps a home section and starts the screen that it opens, as the system would. */
    private Activity open(int section) throws ClassNotFoundException {
        home.findViewById(section).performClick();
        // Kept in a field so a test can hand the same intent back to the home screen as a result.
        opened = shadowOf(home).getNextStartedActivity();
        // The class is looked up by the name in the intent, so a test needn't know which activity
        // a section opens.
        Class<? extends Activity> screen = Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class);
        controller = Robolectric.buildActivity(screen, opened).setup();
        return controller.get();
    }

    private RecyclerView list(Activity screen) throws InterruptedException {
        final RecyclerView list = screen.findViewById(R.id.rec_videos);
        // Rows arrive on success and a toast on failure. After five seconds it goes on anyway and
        // the asserts decide.
        Api.await(() -> list.getAdapter().getItemCount() > 0 || ShadowToast.getLatestToast() != null);
        // Measuring and laying out at 320 by 2000 pixels makes the RecyclerView create holders for
        // its first rows. Without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list;
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void amazingVideosListsCategoryTwoAndGoBack() throws Exception {
        server.enqueue(Api.videos(2, 1, 3));
        Activity amazing = open(R.id.rel_shegeftangiz);
        RecyclerView list = list(amazing);

        assertEquals("2", server.takeRequest().getRequestUrl().queryParameter("categoryId"));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("video 1", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.video_title));
        assertEquals(View.GONE, amazing.findViewById(R.id.prg).getVisibility());

        amazing.findViewById(R.id.img_back).performClick();
        assertTrue(amazing.isFinishing());
        View sun = home.findViewById(R.id.sun);
        // A cancelled result for the list screen's intent goes back to the home screen, whose sun
        // must then be shifted to the right.
        shadowOf(home).receiveResult(opened, Activity.RESULT_CANCELED, null);
        assertTrue(sun.getTranslationX() > 0);
    }

    @Test
    public void storiesListCategoryOneUnderTheirTitle() throws Exception {
        server.enqueue(Api.videos(1, 4, 5));
        Activity story = open(R.id.rel_yehabbe);
        RecyclerView list = list(story);

        assertEquals("1", server.takeRequest().getRequestUrl().queryParameter("categoryId"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("قصه و پند", text(story.getWindow().getDecorView(), R.id.title));
        story.findViewById(R.id.title).performClick();
        assertTrue(story.isFinishing());
    }

    @Test
    public void tappingAThumbnailOpensThePlayerWithItsVisitCountRaised() throws Exception {
        server.enqueue(Api.videos(1, 4, 5));
        Activity story = open(R.id.rel_yehabbe);
        // Position 1 of videos 4..5 is id 5, listed with visit count 10 * 5 = 50. The player must
        // receive 51.
        list(story).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbs).performClick();

        Intent player = shadowOf(story).getNextStartedActivity();
        assertEquals(Activity_Player.class.getName(), player.getComponent().getClassName());
        ParamsVideos video = (ParamsVideos) player.getSerializableExtra("videos");
        assertEquals(5, video.getId());
        assertEquals(51, video.getVisitCount());
    }

    @Test
    public void failuresShowTheirMessageAsAToast() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":false,\"message\":\"no videos now\",\"extra\":[]}"));
        // The same section is opened twice. First comes a false result whose message is toasted,
        // then an HTTP 500 that getErrorByCode maps to the server message. Both times the progress
        // view stays visible.
        server.enqueue(new MockResponse().setResponseCode(500));
        String[] shown = {"no videos now", "خطا در سرور، لطفا بعدا تلاش کنید"};
        for (String message : shown) {
            ShadowToast.reset();
            Activity amazing = open(R.id.rel_shegeftangiz);
            list(amazing);
            assertEquals(message, ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, amazing.findViewById(R.id.prg).getVisibility());
        }

        // With the server shut down the request can't connect, and the network message is toasted.
        server.shutdown();
        ShadowToast.reset();
        list(open(R.id.rel_yehabbe));
        assertEquals(ErrorMessage.ERROR_NETWORK_UNAVALABLE.getErrorMessage(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recreatedListScreensHoldOneList() throws Exception {
        for (int section : new int[]{R.id.rel_shegeftangiz, R.id.rel_yehabbe}) {
            open(section);
            // recreate() runs the full destroy and create cycle, and exactly one fragment must
            // remain afterwards.
            AppCompatActivity again = (AppCompatActivity) controller.recreate().get();
            assertEquals(1, again.getSupportFragmentManager().getFragments().size());
        }
    }
}
