package com.talterel.nilo;

import android.app.Application;
import android.content.Context;

/**
 * Gives the static MusicHelper and SoundHelper the application's context.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
