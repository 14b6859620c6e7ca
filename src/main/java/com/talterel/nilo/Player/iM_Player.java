/*
 * Context access for the player model side, declared as a getter and a setter.
 */
package com.talterel.nilo.Player;

import android.content.Context;

public interface iM_Player {

    Context getContext();


    void setContext(final Context context);
}
