/*
 * Wraps an AlertDialog.Builder: title and message go to the builder at once, while button texts
 * and listeners wait in fields until show() attaches them as the positive and negative buttons and
 * displays the dialog. So every setter must come before show(), and a tapped button calls only its
 * own listener.
 */
package com.talterel.nilo.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * A confirm dialog whose buttons call the listener given for each.
 */
public class DialogMessage {

    private AlertDialog.Builder builder;
    private String textButtonOk;
    private String textButtonCancel;
    private ClickListenerNegative clickListenerNegative;
    private ClickListnerPosetive clickListnerPosetive;

    public DialogMessage(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    public void setTextButtonOk(String textButtonOk) {
        this.textButtonOk = textButtonOk;
    }

    public void setTextButtonCancel(String textButtonCancel) {
        this.textButtonCancel = textButtonCancel;
    }

    public void setClickListenerNegative(ClickListenerNegative clickListenerNegative) {
        this.clickListenerNegative = clickListenerNegative;
    }

    public void setClickListnerPosetive(ClickListnerPosetive clickListnerPosetive) {
        this.clickListnerPosetive = clickListnerPosetive;
    }

    /**
     * Both buttons are added on each call, so both listeners need to be set beforehand, since each
     * onClick calls its listener with no null check. Calling show() again adds the buttons to the
     * same builder anew.
     */
    public void show() {
        builder.setPositiveButton(textButtonOk, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clickListnerPosetive.onClick();
            }
        });
        builder.setNegativeButton(textButtonCancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clickListenerNegative.onClick();
            }
        });
        builder.show();
    }

    public interface ClickListenerNegative {
        void onClick();
    }

    public interface ClickListnerPosetive {
        void onClick();
    }
}
