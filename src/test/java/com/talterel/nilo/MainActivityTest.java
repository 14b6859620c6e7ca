/*
 * Robolectric tests of the home screen: what shows, the guide dialog and its saved flag, the
 * guide, about and share icons, the exit dialog, and the cancel-subscription icon when paid and
 * unpaid. Each test builds a fresh MainActivity through start() and drives it by clicking views,
 * then checks the intents it started, its dialogs, toasts and the saved flag. The paid state is
 * forced through reflection and reset after each test.
 */
package com.talterel.nilo;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.talterel.nilo.aboutApp.ActivityAboutApp;
import com.talterel.nilo.guide.ActivityGuide;
import com.talterel.nilo.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import ir.dorsa.totalpayment.payment.Payment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs the main looper after the click so posted work finishes, then takes the next intent the
     * activity started, or null if none.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Presses one button, such as DialogInterface.BUTTON_POSITIVE, of the most recently shown
     * dialog. The cast fails if that dialog is not an AlertDialog.
     */
    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private boolean guideFlag(Activity activity) {
        return Utils.getBooleanPreference(activity, Utils.SETTING, Utils.SETTING_KEY_DIALOG_INACTIVE_GUIDE, false);
    }

    /**
     * The field is static, so setBoolean gets null as its target object.
     */
    private void setPaid(boolean paid) throws Exception {
        Field subscribed = Payment.class.getDeclaredField("subscribed");
        subscribed.setAccessible(true);
        subscribed.setBoolean(null, paid);
    }

    /**
     * Puts the paid flag back after every test, so a paid test can't carry over into the next one.
     */
    @After
    public void unpaid() throws Exception {
        setPaid(false);
    }

    @Test
    public void homeShowsSunCloudsSectionsAndIcons() {
        MainActivity home = start();
        int[] shown = {R.id.sun, R.id.img_cloud_1, R.id.img_cloud_2, R.id.img_cloud_3, R.id.rel_shegeftangiz,
                R.id.rel_yehabbe, R.id.ic_exit, R.id.ic_guide, R.id.ic_about_software, R.id.ic_share};
        for (int id : shown) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        // A nonzero translationX shows that the first cloud's animation was already moving it once
        // setup ended.
        assertTrue(home.findViewById(R.id.img_cloud_1).getTranslationX() != 0);
    }

    @Test
    public void cancelGuideShowsUntilClosedThenNoMore() {
        MainActivity home = start();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.buttonClose).performClick();
        assertFalse(guide.isShowing());
        assertTrue(guideFlag(home));

        // After the dialog is closed, a second home screen opens no new dialog: the latest one is
        // still the dialog closed above.
        start();
        assertEquals(guide, ShadowDialog.getLatestDialog());
    }

    @Test
    public void guideAndAboutOpenAndAboutGoesBack() {
        MainActivity home = start();
        assertEquals(ActivityGuide.class.getName(), click(home, R.id.ic_guide).getComponent().getClassName());
        Intent aboutIntent = click(home, R.id.ic_about_software);
        ActivityAboutApp about = Robolectric.buildActivity(ActivityAboutApp.class, aboutIntent).setup().get();
        assertEquals("نسخه\n1.1.6", about.<android.widget.TextView>findViewById(R.id.text_version).getText().toString());
        about.findViewById(R.id.title).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void shareOffersAChooserWithTheShareText() {
        Intent chooser = click(start(), R.id.ic_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://share.example/page.html", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitAsksAndOnlyYesFinishes() {
        MainActivity home = start();
        home.findViewById(R.id.ic_exit).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The negative button leaves the screen open. The back key then brings up a dialog whose
        // positive button finishes the activity.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void cancelSubscriptionWhenPaidResetsTheGuideAndFinishes() throws Exception {
        // Set before start(), so the screen is created as paid.
        setPaid(true);
        MainActivity home = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonClose).performClick();
        View inactive = home.findViewById(R.id.ic_inactive);
        assertEquals(View.VISIBLE, inactive.getVisibility());

        // Confirming while paid finishes the screen and clears the guide flag. A new home screen
        // then shows the guide again and hides the icon.
        inactive.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
        assertFalse(guideFlag(home));
        MainActivity again = start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, again.findViewById(R.id.ic_inactive).getVisibility());
    }

    @Test
    public void cancelSubscriptionUnpaidIsHiddenAndFailsWithAToast() {
        MainActivity home = start();
        View inactive = home.findViewById(R.id.ic_inactive);
        assertEquals(View.GONE, inactive.getVisibility());

        // The hidden icon still reacts to a direct performClick. Confirming then fails with the
        // toast text checked below and leaves the screen open.
        inactive.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("اشکال در لغو اشتراک مجددا تلاش نمایید", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }
}
