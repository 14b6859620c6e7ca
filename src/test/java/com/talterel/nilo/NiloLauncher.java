/*
 * Runs the app end to end under Robolectric with native graphics and saves a PNG of each screen it
 * reaches: the guide dialog, home, both lists, the player, about and guide. A local HTTP server
 * from MediaServer answers the app. Each screen opened after home gets about three seconds of
 * sleep and looper time, so network answers and image loads land before it is drawn.
 */
package com.talterel.nilo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;
import com.talterel.nilo.Player.Activity_Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;

import mediaapi.MediaServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would: the stand-in media server on this machine (port from -Dport, or
 * any free one), the app's nilo.baseUrl pointed at it, MainActivity launched; then it walks to each
 * screen and writes what shows to target/screens/NAME.png. Run: mvn -B test -Dtest=NiloLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NiloLauncher {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back from the server's
        // address.
        HttpServer server = MediaServer.start(Integer.getInteger("port", 0));
        // getClient reads this property each time a client is built, so it must be set before
        // MainActivity starts.
        System.setProperty("nilo.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Sounds play as ten minutes long: Robolectric's looping player doubles its events at each turn.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        new java.io.File("target/screens").mkdirs();

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds of looper time let the guide dialog appear and lay out before it is drawn.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        save(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "guide-dialog");
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonClose).performClick();
        save(home.getWindow().getDecorView(), "home");

        Activity amazing = open(home, R.id.rel_shegeftangiz, "amazing");
        open(home, R.id.rel_yehabbe, "story");
        RecyclerView list = amazing.findViewById(R.id.rec_videos);
        // Taps the first row's thumbnail on the first list. The intent this starts then builds the
        // player.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbs).performClick();
        Intent player = shadowOf(amazing).getNextStartedActivity();
        show(Robolectric.buildActivity(Activity_Player.class, player).setup().get(), "player");
        open(home, R.id.ic_about_software, "about");
        open(home, R.id.ic_guide, "guide");
        server.stop(0);
    }

    private Activity open(Activity from, int id, String name) throws Exception {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return show(Robolectric.buildActivity(screen, intent).setup().get(), name);
    }

    private Activity show(Activity activity, String name) throws Exception {
        // Thirty rounds of a 100 ms sleep and 500 ms of looper time. The sleep lets network
        // threads answer, and the idle runs the callbacks they post and any delayed work such as
        // animations.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        save(activity.getWindow().getDecorView(), name);
        return activity;
    }

    private void save(View view, String name) throws Exception {
        // The view must already be laid out, because createBitmap throws for a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
