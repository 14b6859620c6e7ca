package com.talterel.nilo.utils.sound;

import android.media.MediaPlayer;

import com.talterel.nilo.App;

/**
 * Plays a short sound once. A new sound releases the one before.
 */
public class SoundHelper {

    static MediaPlayer player;

    public static void playSound(int resId) {
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(App.getContext(), resId);
        if (player != null) {
            player.start();
        }
    }
}
