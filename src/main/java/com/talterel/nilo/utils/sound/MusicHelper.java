package com.talterel.nilo.utils.sound;

import android.media.MediaPlayer;

import com.talterel.nilo.App;
import com.talterel.nilo.R;

/**
 * The looping background music of the home and list screens.
 */
public class MusicHelper {

    static MediaPlayer player;

    public static void play() {
        if (player == null) {
            // create gives null where the sound can't be played; the app then goes on silent.
            player = MediaPlayer.create(App.getContext(), R.raw.music);
            if (player == null) {
                return;
            }
            player.setLooping(true);
        }
        player.start();
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }
}
