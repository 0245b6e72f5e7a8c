/*
 * Shows the About screen through MayaPlainActivity's shared toolbar setup and fills the version
 * line from the installed package's versionName.
 */
package com.zalrinex.newassameskeyboard.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.zalrinex.newassameskeyboard.R;

/**
 * About screen: the app's name (from the layout) and version.
 */
public class MayaAboutActivity extends MayaPlainActivity {

    TextView mVersionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.maya_activity_about, "About");

        mVersionText = findViewById(R.id.versionText);
        try {
            // If looking up the app's own package throws, only the stack trace is printed and the
            // layout's own text stays in place.
            mVersionText.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
