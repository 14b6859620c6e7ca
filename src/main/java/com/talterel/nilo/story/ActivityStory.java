/*
 * Hosts the story list fragment and keeps background music in step with the screen: music pauses
 * when the screen pauses or the user backs out, and plays again on return.
 */
package com.talterel.nilo.story;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talterel.nilo.R;
import com.talterel.nilo.utils.sound.MusicHelper;

public class ActivityStory extends AppCompatActivity implements FragmentStory.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amazing_videos);


        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null)
            getSupportFragmentManager().
                    beginTransaction().
                    add(R.id.frameLayout, new FragmentStory()).
                    commit();

    }

    @Override
    public void onPause() {
        super.onPause();
        MusicHelper.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicHelper.play();
    }

    @Override
    public void onBackPressed() {
        // Pausing first stops the music as the screen closes; the fragment's title and back taps
        // also come here through its listener interface.
        MusicHelper.pause();
        super.onBackPressed();
    }

}
