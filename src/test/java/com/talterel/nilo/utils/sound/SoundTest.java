/*
 * Robolectric tests of the two static players: MusicHelper.player for background music and
 * SoundHelper.player for taps. The first test takes MainActivity and ActivityStory through pause,
 * resume and back, and checks that music plays while one of them is in front and stops when it
 * leaves. The second clicks the guide's back image and checks for the bubble sound and that the
 * guide finishes. setUp clears both players before each test.
 */
package com.talterel.nilo.utils.sound;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.talterel.nilo.Api;
import com.talterel.nilo.MainActivity;
import com.talterel.nilo.R;
import com.talterel.nilo.guide.ActivityGuide;
import com.talterel.nilo.story.ActivityStory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import okhttp3.mockwebserver.MockWebServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

    @Before
    public void setUp() {
        // Ten minutes long: Robolectric's looping player doubles its events at each turn.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The players are static, so without this reset a player left by an earlier test could be
        // the one the assertions read.
        MusicHelper.player = null;
        SoundHelper.player = null;
    }

    @Test
    public void musicPlaysWhileHomeOrAListIsInFront() throws Exception {
        MockWebServer server = Api.start();
        server.enqueue(Api.videos(1, 1, 0));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(MusicHelper.player.isPlaying());
        assertEquals(R.raw.music, shadowOf(MusicHelper.player).getSourceResId());
        home.pause();
        assertFalse(MusicHelper.player.isPlaying());

        ActivityController<ActivityStory> story = Robolectric.buildActivity(ActivityStory.class).setup();
        assertTrue(MusicHelper.player.isPlaying());
        // Back leaves ActivityStory and must stop the music, even though home is still only
        // paused.
        story.get().onBackPressed();
        assertFalse(MusicHelper.player.isPlaying());

        home.resume();
        // Back on home opens an AlertDialog, and the music is expected to stop once its positive
        // button is clicked.
        home.get().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work still queued on the main thread, so the check below
        // sees its effect.
        shadowOf(getMainLooper()).idle();
        assertFalse(MusicHelper.player.isPlaying());
        server.shutdown();
    }

    @Test
    public void backTapsPlayTheBubble() {
        ActivityGuide guide = Robolectric.buildActivity(ActivityGuide.class).setup().get();
        guide.findViewById(R.id.img_back).performClick();
        assertTrue(SoundHelper.player.isPlaying());
        assertEquals(R.raw.bubble, shadowOf(SoundHelper.player).getSourceResId());
        assertTrue(guide.isFinishing());
    }
}
