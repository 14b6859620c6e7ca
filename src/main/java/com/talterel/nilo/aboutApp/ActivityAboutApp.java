/*
 * Shows the app version over an animated sky background. Tapping the title or the back icon plays
 * a bubble sound and then goes back. initAnimation starts the cloud and sun animations once the
 * layout has given those views their sizes.
 */
package com.talterel.nilo.aboutApp;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.talterel.nilo.R;
import com.talterel.nilo.utils.AnimationHelper;
import com.talterel.nilo.utils.Utils;
import com.talterel.nilo.utils.sound.SoundHelper;

public class ActivityAboutApp extends AppCompatActivity {

    private TextView textVersion;
    private ImageView imgBack, sun, imgCloud1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        TextView textTitle = findViewById(R.id.title);
        imgBack = findViewById(R.id.img_back);
        sun = findViewById(R.id.sun);
        imgCloud1 = findViewById(R.id.img_cloud_1);
        textVersion = findViewById(R.id.text_version);

        // The version is written here as a literal, on the line below a label, instead of being
        // read from the package.
        textVersion.setText("نسخه" + "\n" + "1.1.6");

        textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sound is started before onBackPressed so it plays as the screen closes.
                SoundHelper.playSound(R.raw.bubble);
                onBackPressed();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundHelper.playSound(R.raw.bubble);
                onBackPressed();
            }
        });

        initAnimation();
    }

    /**
     * Each animation waits for a global layout pass, because view widths are zero before layout.
     * Each listener removes itself so its animation starts only once.
     */
    private void initAnimation() {

        imgCloud1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // AnimationHelper.rightToLeft gets the cloud, with 35000, only after the cloud has
                // been laid out.
                new AnimationHelper().rightToLeft(imgCloud1, 35000);
                imgCloud1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        sun.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                ObjectAnimator objectAnimator = ObjectAnimator
                        .ofFloat(sun, "translationX", 0, (Utils.getDeviceWidth() - sun.getWidth()) / 2);
                objectAnimator.setDuration(700);
                objectAnimator.start();
                sun.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
