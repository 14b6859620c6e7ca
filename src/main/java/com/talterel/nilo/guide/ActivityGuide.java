package com.talterel.nilo.guide;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.talterel.nilo.R;
import com.talterel.nilo.utils.sound.SoundHelper;

/**
 * Shows how the app is used. Its title and back arrow go back with the bubble sound.
 */
public class ActivityGuide extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundHelper.playSound(R.raw.bubble);
                onBackPressed();
            }
        };
        findViewById(R.id.title).setOnClickListener(back);
        findViewById(R.id.img_back).setOnClickListener(back);
    }
}
