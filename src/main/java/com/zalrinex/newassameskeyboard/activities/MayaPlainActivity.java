package com.zalrinex.newassameskeyboard.activities;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalrinex.newassameskeyboard.R;

/**
 * A plain screen: its layout, its Toolbar as the action bar with the up arrow, and up closes it.
 */
abstract class MayaPlainActivity extends AppCompatActivity {

    Toolbar mToolbar;

    /**
     * The layout must contain a Toolbar with id toolbar, which becomes the action bar with the up
     * arrow.
     */
    void setUpScreen(int layoutId, String title) {
        setContentView(layoutId);
        setTitle(title);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like back and closes this screen, rather than opening a parent screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
