package com.zalrinex.newassameskeyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Logs each change of the input method, with the id of the one now in use.
 */
public class InputMethodChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action that reaches this receiver is ignored; only input method changes are
        // logged.
        if (Intent.ACTION_INPUT_METHOD_CHANGED.equals(intent.getAction())) {
            Log.d("InputMethodChange", "input method now " + intent.getStringExtra("input_method_id"));
        }
    }
}
