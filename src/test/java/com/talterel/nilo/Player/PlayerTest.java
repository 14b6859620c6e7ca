/*
 * Robolectric tests of the player screen: it plays the video from its intent, offers up to five
 * others from the same category, swaps a tapped card into place, toggles its description, stops on
 * back, and shows a dialog when the category fails to load. play() serves the category from
 * MockWebServer and builds the played video from Api's own JSON, so ids, titles and counts agree.
 * rows() binds every related item into a fresh holder, so titles can be read without laying out
 * the list.
 */
package com.talterel.nilo.Player;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;
import com.talterel.nilo.Api;
import com.talterel.nilo.R;
import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ResponseVideos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private MockWebServer server;
    private Activity_Player player;
    private RecyclerView related;

    @Before
    public void setUp() throws Exception {
        server = Api.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /** Plays video id of category 2, whose videos first..last the API lists. */
    private void play(int id, MockResponse category) throws InterruptedException {
        server.enqueue(category);
        // Parses a one-video answer with Gson, as the app reads the API, to get the ParamsVideos
        // for this id alone.
        ResponseVideos one = new Gson().fromJson(Api.videos(2, id, id).getBody().readUtf8(), ResponseVideos.class);
        Intent intent = new Intent().putExtra("videos", one.getExtra().get(0));
        player = Robolectric.buildActivity(Activity_Player.class, intent).setup().get();
        related = player.findViewById(R.id.rec_videos);
        // An empty category yields neither rows nor a dialog, so in that case the wait runs its
        // full five seconds.
        Api.await(() -> related.getAdapter().getItemCount() > 0 || ShadowDialog.getLatestDialog() != null);
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    /** The related rows as the list binds them. */
    @SuppressWarnings("unchecked")
    private List<RecyclerView.ViewHolder> rows() {
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = related.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Uses view type 0 for every row. Binding by hand gives each item a holder whether or
            // not it would be on screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(related, 0);
            adapter.bindViewHolder(row, i);
            rows.add(row);
        }
        return rows;
    }

    private List<String> relatedTitles() {
        List<String> titles = new ArrayList<>();
        for (RecyclerView.ViewHolder row : rows()) {
            titles.add(((TextView) row.itemView.findViewById(R.id.customTextView2)).getText().toString());
        }
        return titles;
    }

    @Test
    public void playsTheVideoAndOffersFiveOthersOfItsCategory() throws Exception {
        play(3, Api.videos(2, 1, 8));

        assertEquals("2", server.takeRequest().getRequestUrl().queryParameter("categoryId"));
        assertEquals("video 3", text(R.id.video_title));
        assertEquals("about 3", text(R.id.textView11));
        // The visit count is 10 * id, so video 3 shows 30.
        assertEquals("30", text(R.id.textView12));
        VideoView video = player.findViewById(R.id.videoplayer);
        assertEquals("http://media.test/3.mp4", shadowOf(video).getVideoURIString());
        List<String> titles = relatedTitles();
        // Category 2 lists videos 1..8. Without video 3, seven remain, and five distinct titles
        // must be offered.
        assertEquals(5, new HashSet<>(titles).size());
        assertFalse(titles.contains("video 3"));
    }

    @Test
    public void aTappedCardPlaysInPlaceAndLeavesTheRelatedList() throws Exception {
        play(3, Api.videos(2, 1, 8));
        VideoView video = player.findViewById(R.id.videoplayer);
        for (int tap = 0; tap < 10; tap++) {
            // Taps cycle through the five rows. After each tap, title, description, count and URI
            // must all belong to the new video, and the list must again hold five without it.
            rows().get(tap % 5).itemView.performClick();
            String playing = text(R.id.video_title);
            int id = Integer.parseInt(playing.substring("video ".length()));
            assertEquals("about " + id, text(R.id.textView11));
            assertEquals(String.valueOf(10 * id), text(R.id.textView12));
            assertEquals("http://media.test/" + id + ".mp4", shadowOf(video).getVideoURIString());
            List<String> titles = relatedTitles();
            assertEquals(5, titles.size());
            assertFalse(titles.contains(playing));
        }
    }

    @Test
    public void descriptionExpandsAndCollapsesAndBackReleasesThePlayer() throws Exception {
        play(3, Api.videos(2, 1, 8));
        com.github.chuross.library.ExpandableLayout description = player.findViewById(R.id.expandable_layout);
        assertFalse(description.isExpanded());
        player.findViewById(R.id.des_layout).performClick();
        assertTrue(description.isExpanded());
        player.findViewById(R.id.des_layout).performClick();
        assertFalse(description.isExpanded());

        // imageView9 acts as back: the video must be stopped and the screen finishing.
        player.findViewById(R.id.imageView9).performClick();
        VideoView video = player.findViewById(R.id.videoplayer);
        assertEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
        assertTrue(player.isFinishing());
    }

    @Test
    public void fewerCandidatesAreAllOfferedAndNoneWhenEmpty() throws Exception {
        // From 1..3 without 2, only two remain and both are offered. The range 1..0 gives an empty
        // extra array, which must produce no rows and no dialog.
        play(2, Api.videos(2, 1, 3));
        assertEquals(new HashSet<>(Arrays.asList("video 1", "video 3")), new HashSet<>(relatedTitles()));

        play(2, Api.videos(2, 1, 0));
        assertEquals(0, related.getAdapter().getItemCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFailedListLoadShowsADialog() throws Exception {
        play(3, new MockResponse().setResponseCode(500));
        // MockWebServer gives a 500 response the status message Server Error, and the dialog shows
        // that text.
        assertEquals("Server Error", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        server.shutdown();
        // Cleared so the dialog read next comes from the failed connection.
        ShadowDialog.reset();
        play(3, new MockResponse());
        assertEquals("اتصال اینترنت مشکل دارد", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
