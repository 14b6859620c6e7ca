/*
 * Runs the home screen: it wires the menu tiles and icons to child screens, sharing, exit and
 * subscription cancellation, and animates the sky. Clouds start moving once their first layout
 * pass is done, and when any of the four child screens started for a result returns, the sun
 * slides back into place. Background music is paused and resumed with the activity through
 * MusicHelper. A boolean preference controls whether the cancellation guide dialog opens at
 * startup: closing that dialog sets it to true, and a successful cancellation sets it back to
 * false.
 */
package com.talterel.nilo;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.talterel.nilo.aboutApp.ActivityAboutApp;
import com.talterel.nilo.amazingVideos.ActivityAmazingVideos;
import com.talterel.nilo.guide.ActivityGuide;
import com.talterel.nilo.story.ActivityStory;
import com.talterel.nilo.utils.AnimationHelper;
import com.talterel.nilo.utils.DialogMessage;
import com.talterel.nilo.utils.ScaleUpView;
import com.talterel.nilo.utils.Utils;
import com.talterel.nilo.utils.sound.MusicHelper;

import ir.dorsa.totalpayment.irancell.IrancellCancel;
import ir.dorsa.totalpayment.payment.Payment;

public class MainActivity extends AppCompatActivity {
    /**
     * These request codes only let onActivityResult tell which child screen came back, and at
     * present all four lead to the same sun animation.
     */
    private static final int REQUEST_AMAZING = 20;
    private static final int REQUEST_YE_HABE_GHAND = 21;
    private static final int REQUEST_ABOUT = 22;
    private static final int REQUEST_GUIDE = 23;
    private ImageView sun;
    private ImageView imgCloud1;
    private ImageView imgCloud2;
    private ImageView imgCloud3;
    /**
     * Cancel-subscription icon, which is visible only when Payment reports that cancellation
     * should be offered.
     */
    private ScaleUpView imageViewInactive;
    private RelativeLayout imageViewAmazingVideos;
    private RelativeLayout imageViewGheseVaPand;
    private ScaleUpView imageViewShare;
    private ScaleUpView imageViewExit;
    private ScaleUpView imageViewGuide;
    private ScaleUpView imageViewAbout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        imgCloud1 = findViewById(R.id.img_cloud_1);
        imgCloud2 = findViewById(R.id.img_cloud_2);
        imgCloud3 = findViewById(R.id.img_cloud_3);
        sun = findViewById(R.id.sun);

        // Each tile starts its screen for a result rather than with startActivity, because the sun
        // animation runs from onActivityResult.
        imageViewAmazingVideos = findViewById(R.id.rel_shegeftangiz);
        imageViewAmazingVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getThis(), ActivityAmazingVideos.class),
                        REQUEST_AMAZING);
            }
        });
        Payment payment = new Payment(this);
        imageViewInactive = findViewById(R.id.ic_inactive);
        // GONE removes the icon from the layout, so it takes no space when cancellation is not
        // offered, but its click listener is still attached below.
        if (payment.showCancelSubscribtion()) {
            imageViewInactive.setVisibility(View.VISIBLE);
        } else {
            imageViewInactive.setVisibility(View.GONE);
        }
        imageViewInactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogConfirmInactive();
            }
        });
        imageViewExit = findViewById(R.id.ic_exit);
        imageViewExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The exit icon goes through onBackPressed, so it gets the same confirmation
                // dialog as the hardware back key.
                onBackPressed();
            }
        });
        imageViewGuide = findViewById(R.id.ic_guide);
        imageViewGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getThis(), ActivityGuide.class), REQUEST_GUIDE);
            }
        });
        imageViewAbout = findViewById(R.id.ic_about_software);
        imageViewAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getThis(), ActivityAboutApp.class), REQUEST_ABOUT);
            }
        });
        imageViewGheseVaPand = findViewById(R.id.rel_yehabbe);
        imageViewGheseVaPand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getThis(), ActivityStory.class),
                        REQUEST_YE_HABE_GHAND);
            }
        });
        imageViewShare = findViewById(R.id.ic_share);
        imageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares a fixed page link as plain text, with the app name as the subject.
                shareTextUrl("http://share.example/page.html", "نیلو");
            }
        });

        // Cloud animation is only queued here, and it starts after layout.
        initAnimation();

        // A missing key reads as false, so the guide dialog appears on first launch and on every
        // later launch until its close button stores true.
        if (!Utils.getBooleanPreference(this, Utils.SETTING, Utils.SETTING_KEY_DIALOG_INACTIVE_GUIDE, false)) {
            dialogInactiveGuide();
        }
    }

    /**
     * Each cloud waits for its first global layout so that its size and position are known before
     * AnimationHelper.rightToLeft runs. The three clouds get different values (35000, 40000,
     * 60000).
     */
    private void initAnimation() {
        imgCloud1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AnimationHelper helper = new AnimationHelper();
                helper.rightToLeft(imgCloud1, 35000);
                // The listener removes itself so the animation starts only once. Left in place,
                // every later layout pass would start another animation on the same cloud.
                imgCloud1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        imgCloud2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AnimationHelper helper = new AnimationHelper();
                helper.rightToLeft(imgCloud2, 40000);
                imgCloud2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        imgCloud3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AnimationHelper helper = new AnimationHelper();
                helper.rightToLeft(imgCloud3, 60000);
                imgCloud3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * MusicHelper is called statically, so music stops whenever this screen leaves the foreground,
     * including while a child screen is on top.
     */
    @Override
    public void onPause() {
        super.onPause();
        MusicHelper.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes music on first show and on every return from a child screen or the background.
        MusicHelper.play();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored, and any other request code causes no animation. The sun
        // starts offset by half of the free width and slides back to its laid-out position in 700
        // ms. For example, with a device width of 1080 and a sun width of 200, it starts 440 px to
        // the right and ends at 0.
        if (requestCode == REQUEST_AMAZING) {
            ObjectAnimator ani = ObjectAnimator.ofFloat(sun, "translationX",
                    (Utils.getDeviceWidth()-sun.getWidth())/2, 0);
            ani.setDuration(700);
            ani.start();
        } else if (requestCode == REQUEST_YE_HABE_GHAND) {
            ObjectAnimator ani = ObjectAnimator.ofFloat(sun, "translationX",
                    (Utils.getDeviceWidth()-sun.getWidth())/2, 0);
            ani.setDuration(700);
            ani.start();
        } else if (requestCode == REQUEST_ABOUT) {
            ObjectAnimator ani = ObjectAnimator.ofFloat(sun, "translationX",
                    (Utils.getDeviceWidth()-sun.getWidth())/2, 0);
            ani.setDuration(700);
            ani.start();
        } else if (requestCode == REQUEST_GUIDE) {
            ObjectAnimator ani = ObjectAnimator.ofFloat(sun, "translationX",
                    (Utils.getDeviceWidth()-sun.getWidth())/2, 0);
            ani.setDuration(700);
            ani.start();
        }
    }

    /**
     * Builds an ACTION_SEND text intent and wraps it in a chooser, so the user picks the target
     * app each time.
     */
    private void shareTextUrl(String url, String subject) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        // With this flag, the chosen app's activity is cleared from this task when the task is
        // reset, so reopening the app from the launcher comes back here.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        //subject
        share.putExtra(Intent.EXTRA_SUBJECT, subject);

        //content
        share.putExtra(Intent.EXTRA_TEXT, url);

        startActivity(Intent.createChooser(share, "به اشتراک گذاری"));
    }

    /**
     * super.onBackPressed is never called, so back never closes the screen directly. The activity
     * finishes only when the dialog's positive button is pressed, and the negative button does
     * nothing further.
     */
    @Override
    public void onBackPressed() {
        DialogMessage dialogMessage = new DialogMessage(this);
        dialogMessage.setTitle("خروج");
        dialogMessage.setMessage("می خوای بری ؟");
        dialogMessage.setTextButtonOk("بله");
        dialogMessage.setTextButtonCancel("نه");
        dialogMessage.setClickListenerNegative(new DialogMessage.ClickListenerNegative() {
            @Override
            public void onClick() {

            }
        });
        dialogMessage.setClickListnerPosetive(new DialogMessage.ClickListnerPosetive() {
            @Override
            public void onClick() {
                // Music is paused explicitly before finish.
                MusicHelper.pause();
                finish();
            }
        });
        dialogMessage.show();
    }

    /**
     * Shows the cancellation guide as a custom layout inside an AlertDialog.
     */
    public void dialogInactiveGuide() {
        LayoutInflater li = LayoutInflater.from(MainActivity.this);
        // The layout is inflated with no parent because it is handed to the dialog through setView
        // below.
        View promptsView = li.inflate(R.layout.dialog_inactive_guid, null);

        final AlertDialog alertGuide = new AlertDialog.Builder(MainActivity.this).create();
        // A transparent window background lets the custom layout supply the dialog's visible
        // shape.
        alertGuide.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button buttonClose = promptsView.findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before dismissing, so the guide is not shown again on later
                // launches.
                Utils.setBooleanPreference(MainActivity.this
                        , Utils.SETTING
                        , Utils.SETTING_KEY_DIALOG_INACTIVE_GUIDE
                        , true);
                alertGuide.dismiss();
            }
        });
        alertGuide.setView(promptsView);
        // Back and outside touches cannot dismiss the dialog, so the close button is the only way
        // out and always records the flag.
        alertGuide.setCancelable(false);
        alertGuide.show();
    }

    /**
     * Asks for confirmation before cancelling, and only the positive button starts the
     * cancellation request.
     */
    public void dialogConfirmInactive() {
        DialogMessage dialogMessage = new DialogMessage(this);
        dialogMessage.setTitle("لغو اشتراک");
        dialogMessage.setMessage("آیا میخواید اشتراک خود را لغو کنید ؟");
        dialogMessage.setTextButtonOk("بله");
        dialogMessage.setTextButtonCancel("نه");
        dialogMessage.setClickListenerNegative(new DialogMessage.ClickListenerNegative() {
            @Override
            public void onClick() {

            }
        });
        dialogMessage.setClickListnerPosetive(new DialogMessage.ClickListnerPosetive() {
            @Override
            public void onClick() {
                inactiveIrancell();
            }
        });
        dialogMessage.show();
    }

    /**
     * A progress dialog stays up while Payment runs the cancel request, and the callback below
     * closes it on either outcome.
     */
    void inactiveIrancell() {
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("در حال ثبت درخواست ...");
        pDialog.show();
        Payment payment = new Payment(this);
        // The result arrives later through this callback, not as a return value.
        payment.cancelIrancell("YOUR_SERVICE_ID", new IrancellCancel.onIrancellCanceled() {
            @Override
            public void resultSuccess() {
                // The guide flag goes back to false, so the guide dialog shows again on the next
                // launch.
                Utils.setBooleanPreference(MainActivity.this
                        , Utils.SETTING
                        , Utils.SETTING_KEY_DIALOG_INACTIVE_GUIDE
                        , false);
                pDialog.cancel();
                // The home screen closes after a successful cancellation. On failure it stays open
                // and shows a short toast.
                finish();
            }

            @Override
            public void resultFailed(String message) {
                pDialog.cancel();
                Toast.makeText(MainActivity.this, "اشکال در لغو اشتراک مجددا تلاش نمایید", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the activity for use inside the anonymous listeners, where this refers to the
     * listener.
     */
    private Activity getThis() {
        return this;
    }

}
