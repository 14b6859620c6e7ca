/*
 * Plays one video and lists a few related videos below it, acting as the view side of a presenter
 * pair (P_Player) through iV_Player. The launching intent supplies the starting ParamsVideos. The
 * presenter is asked for videos in the same category and reports back through onSuccessGetVideos
 * or onFailedGetVideos. Tapping a card calls onCardClick, which swaps the current video and its
 * texts in place. The CvideoView is sent lifecycle calls by hand from onPause, onResume,
 * onBackPressed and onDestroy.
 */
package com.talterel.nilo.Player;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.chuross.library.ExpandableLayout;
import com.talterel.nilo.R;
import com.talterel.nilo.webApi.Media.getMedia.modelGetMenu.ParamsVideos;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import rasa.com.videoview.CvideoView;

public class Activity_Player extends AppCompatActivity implements iV_Player{

    //Adapter------------------------------------------------------------------
    private Adapter_Rec_Player adapterVideos;

    //layout-------------------------------------------------------------------
    private RecyclerView recVideos;

    //presenter----------------------------------------------------------------
    private P_Player pVideos;

    //layoutManager------------------------------------------------------------
    private RecyclerView.LayoutManager layoutManager;

    //dialog
    private ProgressDialog pDialog;

    //videoPlayerContent--------------------------------------------------------------
    private TextView videoName;
    private TextView videoDescription;
    private TextView totalVisitCount;
    private CvideoView videoView;
    private LinearLayout descriptionButton;
    private ImageView expandButton;
    private ExpandableLayout expandableLayout;

    //back button----------------------------------
    private ImageView back;

    //param videos
    private ParamsVideos videos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        // Reads the video passed under the key "videos", and it must be set before setContent
        // runs, because setContent uses its id and category.
        if (videos==null){
            videos= (ParamsVideos) getIntent().getSerializableExtra("videos");
        }

        //setting content
        setContent();

        // videoView is assigned inside setContent, so this load has to follow that call.
        videoView.load(videos.getUrl(), videos.getDetails(),videos.getUrlPic());
        videoView.setVisibility(View.VISIBLE);

        //listener
        descriptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The description area toggles between expanded and collapsed on each tap.
                if (expandableLayout.isExpanded())
                    expandableLayout.collapse();
                else
                    expandableLayout.expand();
            }
        });

        //setting details
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        videoName.setText(videos.getDetails());
        videoDescription.setText(videos.getDescription());
        // The visit count is an int, so it is turned into text before being set.
        totalVisitCount.setText(Integer.toString(videos.getVisitCount()));

    }

    /**
     * Binds the views and, only when the list is visible in the layout, builds the presenter,
     * adapter and layout manager and requests the related videos.
     */
    public void setContent() {

        expandableLayout = findViewById(R.id.expandable_layout);
        pDialog = new ProgressDialog(this);

        //player layout
        videoView = findViewById(R.id.videoplayer);
        descriptionButton = findViewById(R.id.des_layout);
        videoName = findViewById(R.id.video_title);
        videoDescription = findViewById(R.id.textView11);
        totalVisitCount = findViewById(R.id.textView12);
        expandButton = findViewById(R.id.expand_button);

        //back button
        back = findViewById(R.id.imageView9);

        //initialize videos
        recVideos = findViewById(R.id.rec_videos);
        // If the list is not visible, pVideos and adapterVideos stay null and no related videos
        // are requested.
        if (recVideos.getVisibility()==View.VISIBLE){
            pVideos = new P_Player(this);
            adapterVideos = new Adapter_Rec_Player(pVideos);
            layoutManager = new LinearLayoutManager(getContext());
            recVideos.setLayoutManager(layoutManager);
            AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapterVideos);
            // Set the duration of the animation.
            animationAdapter.setDuration(300);
            // false makes the scale-in animation run every time an item is bound, not only on its
            // first appearance.
            animationAdapter.setFirstOnly(false);
            recVideos.setAdapter(animationAdapter);

            // The current video's id is sent so that it can be left out of the related list, and
            // the category limits the list.
            pVideos.getVideos(videos.getId(),videos.getCategoryId());
        }
    }

    //Activity destroy
    @Override
    public void onBackPressed() {
        // The player is released before the activity is popped.
        videoView.onDestroy();
        super.onBackPressed();
    }

    // Also released when the activity goes without back, such as on a rotation.
    @Override
    protected void onDestroy() {
        videoView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The player is paused before the activity pauses.
        videoView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The player resumes before super.onResume.
        videoView.onResume(null);
        super.onResume();
    }

    //dialog
    @Override
    public void showProgress(String message) {

    }

    @Override
    public void onFailedGetVideos(String message) {
        // A failed load shows the message in a dialog. The null listener means the confirm button
        // only closes it.
        AlertDialog.Builder alertDial = new AlertDialog.Builder(getContext());
        alertDial.setMessage(message);
        alertDial.setPositiveButton("تایید", null);
        alertDial.show();
    }

    @Override
    public void onSuccessGetVideos() {
        // The presenter has already filled its list, so the adapter only needs to redraw.
        adapterVideos.notifyDataSetChanged();
    }

    @Override
    public void onSuccessPostLike() {
        adapterVideos.notifyDataSetChanged();
    }

    @Override
    public void onFailedPostLike(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The chosen card replaces the current video, so later reads of videos see the new one. The
     * player reloads through loadVideo without restarting the activity.
     */
    @Override
    public void onCardClick(ParamsVideos params) {

        videos = params;
        videoName.setText(videos.getDetails());
        videoDescription.setText(videos.getDescription());
        totalVisitCount.setText(Integer.toString(videos.getVisitCount()));

        videoView.loadVideo(videos.getUrl(), videos.getDetails(),videos.getUrlPic());
        videoView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the same chooser-based plain-text share as the home screen. It is public because
     * iV_Player requires it.
     */
    @Override
    public void shareTextUrl(String url, String subject) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        //subject
        share.putExtra(Intent.EXTRA_SUBJECT, subject);

        //content
        share.putExtra(Intent.EXTRA_TEXT, url);

        startActivity(Intent.createChooser(share, "به اشتراک گذاری"));
    }

    //context
    @Override
    public Context getContext() {
        // The activity itself serves as the Context that the presenter and adapter obtain.
        return this;
    }
}
