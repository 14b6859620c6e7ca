/*
 * Lists the amazing videos. onCreateView inflates the layout. setView then builds the presenter
 * and an adapter wrapped in a scale-in animation, and asks for the list. The presenter answers
 * through getAmazingVideosSuccess, which refreshes the list and hides the progress bar, or through
 * getAmazingVideosFailed, which shows a toast. Back taps reach the host through the listener
 * stored in onAttach. The same cloud and sun animations as the about screen run once layout is
 * done.
 */
package com.talterel.nilo.amazingVideos;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talterel.nilo.R;
import com.talterel.nilo.utils.AnimationHelper;
import com.talterel.nilo.utils.Utils;
import com.talterel.nilo.utils.sound.SoundHelper;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class FragmentAmazing extends Fragment implements IV_AmazingVideos {
    /**
     * Keys under which newInstance stores its two strings. onCreate reads them back into mParam1
     * and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach only when the host implements the interface, and cleared in onDetach. While
     * it is null, back taps only play the sound.
     */
    private OnFragmentInteractionListener mListener;

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private AdapterAmazingVideos adapterAmazingVideos;
    private LinearLayoutManager linearLayoutManager;
    private P_AmazingVideos pAmazingVideos;
    private TextView textTitle;
    private ImageView imgBack, sun, imgCloud1;
    private View view;

    public FragmentAmazing() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentAmazing.
     */
    public static FragmentAmazing newInstance(String param1, String param2) {
        FragmentAmazing fragment = new FragmentAmazing();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is created through the constructor, as
        // ActivityAmazingVideos does, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_amazing, container, false);
        // setView must run first, because initAnimation uses sun and imgCloud1, which setView
        // looks up.
        setView();
        initAnimation();
        return view;
    }

    private void setView() {
        // The presenter is built before the adapter, because the adapter takes its context and its
        // list size from it.
        pAmazingVideos = new P_AmazingVideos(this);
        recyclerView = view.findViewById(R.id.rec_videos);
        progressBar = view.findViewById(R.id.prg);
        textTitle = view.findViewById(R.id.title);
        imgBack = view.findViewById(R.id.img_back);
        sun = view.findViewById(R.id.sun);
        imgCloud1 = view.findViewById(R.id.img_cloud_1);

        textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundHelper.playSound(R.raw.bubble);
                if (mListener != null) mListener.onBackPressed();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundHelper.playSound(R.raw.bubble);
                if (mListener != null) mListener.onBackPressed();
            }
        });

        linearLayoutManager = new LinearLayoutManager(getContext());
        adapterAmazingVideos = new AdapterAmazingVideos(pAmazingVideos);
        recyclerView.setLayoutManager(linearLayoutManager);
        // ScaleInAnimationAdapter wraps the real adapter. With setFirstOnly(false), rows scale in
        // over 300 ms on every bind, not only the first time they are shown.
        AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapterAmazingVideos);
        animationAdapter.setDuration(300);
        animationAdapter.setFirstOnly(false);
        recyclerView.setAdapter(animationAdapter);
        // The request is sent last, after the adapter is attached, so the notifyDataSetChanged in
        // the success callback reaches the adapter on screen.
        pAmazingVideos.getAmazingVideos();
    }

    private void initAnimation() {

        imgCloud1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the listener leave mListener null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void getAmazingVideosSuccess() {
        // The model has already replaced its list before this callback, so the refresh picks up
        // the new count. The progress bar is hidden only here; on failure it stays visible under
        // the toast.
        adapterAmazingVideos.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void getAmazingVideosFailed(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Lets the hosting activity handle back navigation from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onBackPressed();
    }
}
