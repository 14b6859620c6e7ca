package rasa.com.videoview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Stand-in for rasa's CvideoView, which no registry serves: plays the video at a URL through
 * Android's own VideoView. The title and picture are not shown.
 */
public class CvideoView extends VideoView {

    public CvideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url, String title, String picture) {
        setVideoURI(Uri.parse(url));
        start();
    }

    public void loadVideo(String url, String title, String picture) {
        load(url, title, picture);
    }

    public void onPause() {
        pause();
    }

    public void onResume(Context context) {
        resume();
    }

    public void onDestroy() {
        stopPlayback();
    }
}
