/*
 * Shows the story list screen. It builds the presenter, wires a RecyclerView whose adapter reads
 * from it, then starts the fetch and waits for the success or failure callback to refresh the list
 * or show a message. Title and back taps play a sound and ask the host, through
 * OnFragmentInteractionListener, to go back. A cloud and a sun are animated once their first
 * layout pass is done.
 */
package com.talterel.nilo.story;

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

public class FragmentStory extends Fragment implements IV_Story {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private AdapterStory adapterStory;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private P_Story pStory;
    private TextView textTitle, textTitleHolder;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private View view;
    private ImageView imgCloud1, imgBack, sun;

    public FragmentStory() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentStory.
     */
    public static FragmentStory newInstance(String param1, String param2) {
        FragmentStory fragment = new FragmentStory();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments in the bundle survive recreation and are read back in onCreate; the
        // no-argument constructor the host uses leaves them null.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_amazing, container, false);
        // setView must run before initAnimation, which uses the cloud and sun views it looks up.
        setView();
        initAnimation();
        return view;
    }

    private void setView() {
        // Created first because the adapter below needs it; the fragment is already attached here,
        // so the presenter can take its context.
        pStory = new P_Story(this);

        progressBar = view.findViewById(R.id.prg);
        recyclerView = view.findViewById(R.id.rec_videos);
        textTitle = view.findViewById(R.id.title);
        textTitleHolder = view.findViewById(R.id.title_holder);
        imgBack = view.findViewById(R.id.img_back);
        sun = view.findViewById(R.id.sun);

        imgCloud1 = view.findViewById(R.id.img_cloud_1);

        // Both title views get the same literal text.
        textTitleHolder.setText("قصه و پند");
        textTitle.setText("قصه و پند");

        //---------------------------------------------------------------------------SET CLICK
        textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundHelper.playSound(R.raw.bubble);
                // The listener is null before attach, after detach, or when the host does not
                // implement the interface; then the tap only plays the sound.
                if (mListener != null) {
                    mListener.onBackPressed();
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundHelper.playSound(R.raw.bubble);
                if (mListener != null) {
                    mListener.onBackPressed();
                }
            }
        });


        //---------------------------------------------------------------------------SET RECYCLER
        linearLayoutManager = new LinearLayoutManager(getContext());
        adapterStory = new AdapterStory(pStory);

        recyclerView.setLayoutManager(linearLayoutManager);
        // The scale-in wrapper animates rows over 300 ms; with first-only off, rows animate every
        // time they are bound, including when scrolled back into view.
        AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapterStory);
        animationAdapter.setDuration(300);
        animationAdapter.setFirstOnly(false);
        recyclerView.setAdapter(animationAdapter);

        // Started last so the adapter exists when the success callback notifies it.
        pStory.getStory();
    }




    private void initAnimation() {
        // Waits for layout before starting the cloud animation, and removes the listener so it
        // runs once, since global layout fires on every layout pass.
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
                // The sun's width is zero before layout; with a device width of 1080 and a sun
                // width of 200, it slides 440 px to the right over 700 ms, so a sun laid out at
                // the left edge ends centered.
                ObjectAnimator x = ObjectAnimator.ofFloat(sun, "translationX", 0, (Utils.getDeviceWidth() - sun.getWidth()) / 2);
                x.setDuration(700);
                x.start();
                sun.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    public void getStorySuccess() {
        // Refreshes every row from the model's new list, then hides the loading spinner.
        adapterStory.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void getStoryFailed(String message) {
        // Skips the toast when detached; the spinner stays visible after a failure.
        if (getContext() != null)
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }


    public interface OnFragmentInteractionListener {
        void onBackPressed();

    }
}
