package com.zalrinex.newassameskeyboard.activities;

import android.os.Bundle;

import com.zalrinex.newassameskeyboard.R;

/**
 * Shows the privacy policy text (set in the layout).
 */
public class MayaPrivacyPolicyActivity extends MayaPlainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No other setup; the policy text comes entirely from the layout.
        setUpScreen(R.layout.maya_activity_privacy_policy, "Privacy Policy");
    }
}
