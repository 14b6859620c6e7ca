/*
 * Hosts FragmentAmazing and pauses or resumes the background music with the activity. The
 * inherited onBackPressed satisfies the fragment's listener interface, so the fragment's back taps
 * close this activity.
 */
package com.talterel.nilo.amazingVideos;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talterel.nilo.R;
import com.talterel.nilo.utils.sound.MusicHelper;

public class ActivityAmazingVideos extends AppCompatActivity implements FragmentAmazing.OnFragmentInteractionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amazing_videos);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, new FragmentAmazing()).commit();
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
        // Music is paused before the back navigation runs, and onPause also pauses it as the
        // activity leaves.
        MusicHelper.pause();
        super.onBackPressed();
    }
}
