/*
 * Shows a screen of twenty-six sample text views, each drawn in a different bundled font, and
 * stores the font the user taps as their choice. onCreate inflates the layout, installs the
 * toolbar as the action bar with an up arrow, and binds every view. loadFontStylesInTextviews then
 * loads each typeface from the app's assets and applies it to its view. Each view then gets a
 * click listener that passes the same asset path it was previewed with to
 * AppPreferences.setFontName and shows a white confirmation toast, and the up arrow is routed
 * through onOptionsItemSelected to the normal back handling.
 */
package com.zalrinex.newassameskeyboard.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.utils.AppPreferences;

import toast.ToastHelper;

/**
 * Keeps no selection of its own. A recreated instance runs onCreate again and rebuilds every view,
 * typeface and listener from scratch, and the last choice exists only in whatever setFontName
 * stores.
 */
public class MayaFontStylesActivity extends AppCompatActivity {

    /**
     * The twenty-six preview views, numbered to match the ids tvFont1 to tvFont26 in the layout.
     * View n is both styled with and bound to the nth asset path, so adding a font means touching
     * this list, the findViewById block, loadFontStylesInTextviews and a new listener. They stay
     * null until onCreate binds them.
     */
    TextView tvFont1, tvFont2, tvFont3, tvFont4, tvFont5, tvFont6, tvFont7, tvFont8, tvFont9, tvFont10, tvFont11, tvFont12, tvFont13, tvFont14, tvFont15, tvFont16, tvFont17, tvFont18, tvFont19, tvFont20, tvFont21, tvFont22, tvFont23, tvFont24, tvFont25, tvFont26;
    /**
     * Created once in onCreate before any listener is attached, and shared by all twenty-six click
     * handlers, which read this field only when a tap arrives.
     */
    AppPreferences prefs;
    /**
     * Toolbar from the layout that becomes the support action bar, carrying the screen title and
     * the up arrow.
     */
    Toolbar mToolbar;


    /**
     * Loads each typeface from the APK assets and applies it to its preview view, so every sample
     * is shown in the font it offers. It must run after the views are bound in onCreate, or the
     * first setTypeface dereferences a null field. Each createFromAsset call reads and parses the
     * file on the calling thread, here the main thread during onCreate. A path with no matching
     * asset makes it throw a RuntimeException, which aborts creation of the screen.
     */
    private void loadFontStylesInTextviews() {

        // Asset paths are matched exactly, so the upper-case extension here must equal the file
        // name in the assets folder. The tvFont1 click handler stores this same string.
        Typeface myTypeFace1 = Typeface.createFromAsset(getAssets(), "fonts/angelina.TTF");
        tvFont1.setTypeface(myTypeFace1);

        Typeface myTypeFace2 = Typeface.createFromAsset(getAssets(), "fonts/black_chancery.ttf");
        tvFont2.setTypeface(myTypeFace2);

        Typeface myTypeFace3 = Typeface.createFromAsset(getAssets(), "fonts/black_jack_regular.ttf");
        tvFont3.setTypeface(myTypeFace3);

        // Assets may be OpenType as well as TrueType files. createFromAsset accepts both, so the
        // extension here only names the file.
        Typeface myTypeFace4 = Typeface.createFromAsset(getAssets(), "fonts/bogart_light_italic.otf");
        tvFont4.setTypeface(myTypeFace4);

        Typeface myTypeFace5 = Typeface.createFromAsset(getAssets(), "fonts/calligraphy.ttf");
        tvFont5.setTypeface(myTypeFace5);

        Typeface myTypeFace6 = Typeface.createFromAsset(getAssets(), "fonts/cera_basic.otf");
        tvFont6.setTypeface(myTypeFace6);

        Typeface myTypeFace7 = Typeface.createFromAsset(getAssets(), "fonts/cera_pro_medium.otf");
        tvFont7.setTypeface(myTypeFace7);

        Typeface myTypeFace8 = Typeface.createFromAsset(getAssets(), "fonts/dancing_script_regular.otf");
        tvFont8.setTypeface(myTypeFace8);

        Typeface myTypeFace9 = Typeface.createFromAsset(getAssets(), "fonts/droid_sans.ttf");
        tvFont9.setTypeface(myTypeFace9);

        Typeface myTypeFace10 = Typeface.createFromAsset(getAssets(), "fonts/droid_serif_regular.ttf");
        tvFont10.setTypeface(myTypeFace10)   ;

        Typeface myTypeFace11 = Typeface.createFromAsset(getAssets(), "fonts/eat_at_jos.ttf");
        tvFont11.setTypeface(myTypeFace11);

        Typeface myTypeFace12 = Typeface.createFromAsset(getAssets(), "fonts/handlee_regular.ttf");
        tvFont12.setTypeface(myTypeFace12);

        Typeface myTypeFace13 = Typeface.createFromAsset(getAssets(), "fonts/jeboy_free.ttf");
        tvFont13.setTypeface(myTypeFace13);

        Typeface myTypeFace14 = Typeface.createFromAsset(getAssets(), "fonts/lily_script_one.ttf");
        tvFont14.setTypeface(myTypeFace14);

        Typeface myTypeFace15 = Typeface.createFromAsset(getAssets(), "fonts/love_latters.ttf");
        tvFont15.setTypeface(myTypeFace15);

        Typeface myTypeFace16 = Typeface.createFromAsset(getAssets(), "fonts/mexcellent_regular.ttf");
        tvFont16.setTypeface(myTypeFace16);

        // Each typeface is created fresh on every onCreate and held only by its view; nothing here
        // caches or reuses them across screens.
        Typeface myTypeFace17 = Typeface.createFromAsset(getAssets(), "fonts/pirulen_regular.ttf");
        tvFont17.setTypeface(myTypeFace17);

        Typeface myTypeFace18 = Typeface.createFromAsset(getAssets(), "fonts/product_sans.ttf");
        tvFont18.setTypeface(myTypeFace18);

        Typeface myTypeFace19 = Typeface.createFromAsset(getAssets(), "fonts/raleway_semi_bold.ttf");
        tvFont19.setTypeface(myTypeFace19);

        Typeface myTypeFace20 = Typeface.createFromAsset(getAssets(), "fonts/remachine_script.ttf");
        tvFont20.setTypeface(myTypeFace20);

        Typeface myTypeFace21 = Typeface.createFromAsset(getAssets(), "fonts/roboto_bold.ttf");
        tvFont21.setTypeface(myTypeFace21)                      ;

        Typeface myTypeFace22 = Typeface.createFromAsset(getAssets(), "fonts/roboto_medium.ttf");
        tvFont22.setTypeface(myTypeFace22);

        Typeface myTypeFace23 = Typeface.createFromAsset(getAssets(), "fonts/roboto_regular.ttf");
        tvFont23.setTypeface(myTypeFace23);

        Typeface myTypeFace24 = Typeface.createFromAsset(getAssets(), "fonts/rocko.ttf");
        tvFont24.setTypeface(myTypeFace24);

        Typeface myTypeFace25 = Typeface.createFromAsset(getAssets(), "fonts/sofia.ttf");
        tvFont25.setTypeface(myTypeFace25);

        // The last entry pairs tvFont26 with open_sans.ttf. The list need not be alphabetical;
        // what matters is that each view's path here equals the path its listener stores.
        Typeface myTypeFace26 = Typeface.createFromAsset(getAssets(), "fonts/open_sans.ttf");
        tvFont26.setTypeface(myTypeFace26);

    }


    /**
     * Defers entirely to the framework, which finishes this activity. The toolbar's up arrow
     * reaches this same method through onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * The setup order matters. The layout must be inflated before any findViewById, the toolbar
     * installed before getSupportActionBar is used, and the views bound before their fonts are
     * loaded or listeners attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout that supplies the toolbar and all twenty-six tvFont ids. Every later
        // findViewById depends on this running first.
        setContentView(R.layout.maya_activity_font_styles);
        // Set before the toolbar is installed, because setSupportActionBar takes the activity's
        // current title for the bar.
        setTitle("Fonts Styles");

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Enables the up arrow. Its taps arrive in onOptionsItemSelected as android.R.id.home, not
        // as clicks on any view here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().show();


        // Binds each preview by id. The casts assume each id is a TextView in
        // maya_activity_font_styles. An id missing from that layout leaves its field null, and the
        // font loading below would be the first code to hit it.
        tvFont1 = (TextView) findViewById(R.id.tvFont1);
        tvFont2 = (TextView) findViewById(R.id.tvFont2);
        tvFont3 = (TextView) findViewById(R.id.tvFont3);
        tvFont4 = (TextView) findViewById(R.id.tvFont4);
        tvFont5 = (TextView) findViewById(R.id.tvFont5);
        tvFont6 = (TextView) findViewById(R.id.tvFont6);
        tvFont7 = (TextView) findViewById(R.id.tvFont7);
        tvFont8 = (TextView) findViewById(R.id.tvFont8);
        tvFont9 = (TextView) findViewById(R.id.tvFont9);
        tvFont10 = (TextView) findViewById(R.id.tvFont10);
        tvFont11 = (TextView) findViewById(R.id.tvFont11);
        tvFont12 = (TextView) findViewById(R.id.tvFont12);
        tvFont13 = (TextView) findViewById(R.id.tvFont13);
        tvFont14 = (TextView) findViewById(R.id.tvFont14);
        tvFont15 = (TextView) findViewById(R.id.tvFont15);
        tvFont16 = (TextView) findViewById(R.id.tvFont16);
        tvFont17 = (TextView) findViewById(R.id.tvFont17);
        tvFont18 = (TextView) findViewById(R.id.tvFont18);
        tvFont19 = (TextView) findViewById(R.id.tvFont19);
        tvFont20 = (TextView) findViewById(R.id.tvFont20);
        tvFont21 = (TextView) findViewById(R.id.tvFont21);
        tvFont22 = (TextView) findViewById(R.id.tvFont22);
        tvFont23 = (TextView) findViewById(R.id.tvFont23);
        tvFont24 = (TextView) findViewById(R.id.tvFont24);
        tvFont25 = (TextView) findViewById(R.id.tvFont25);
        tvFont26 = (TextView) findViewById(R.id.tvFont26);

        // Runs only after all twenty-six fields are set above. The typefaces are applied once per
        // creation and never reapplied when the stored choice changes.
        loadFontStylesInTextviews();

        // Built with this activity as context before the listeners are attached, so no handler can
        // see a null prefs.
        prefs = new AppPreferences(MayaFontStylesActivity.this);

        // Each handler does two things in order: it stores the asset path through setFontName,
        // then confirms with a toast. Tapping the same view twice stores the same path again and
        // shows a second toast.
        tvFont1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same string as the typeface loaded for tvFont1, so the stored choice matches
                // what the user saw. The asset path itself is what gets stored, not a display
                // name.
                prefs.setFontName("fonts/angelina.TTF");

                // The builder is configured by assigning its fields directly and is then shown.
                // The same five steps repeat in every handler below, so a change to the
                // confirmation style has to be made in all twenty-six.
                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                // Resolves the toast_color resource to an ARGB int on each tap, paired with a
                // fixed white background.
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();


            }
        });

        tvFont2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/black_chancery.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        // tvFont3 stores black_jack_regular.ttf, the path its preview was loaded from. The stored
        // string and the loaded one must stay identical for each view.
        tvFont3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/black_jack_regular.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        // tvFont4 stores the .otf path it was previewed with. If this literal and the one in
        // loadFontStylesInTextviews drift apart, the saved font would differ from the one shown.
        tvFont4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/bogart_light_italic.otf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/calligraphy.ttf");
                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        // The handlers differ only in the path they pass. The toast text comes from the single
        // resource toast_fonts_update, so every font shows the same message.
        tvFont6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                prefs.setFontName("fonts/cera_basic.otf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        tvFont7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/cera_pro_medium.otf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        // Like every handler, this writes the path even if it is already the stored font; no
        // comparison with the current choice is made.
        tvFont8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/dancing_script_regular.otf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        tvFont9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/droid_sans.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        // The tap is handled on the main thread, so whatever setFontName does runs before the
        // toast is built.
        tvFont10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/droid_serif_regular.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        tvFont11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/eat_at_jos.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        tvFont12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/handlee_regular.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        // The path is passed with its fonts/ folder prefix, the same form createFromAsset expects,
        // so a stored value can be loaded the same way as the previews.
        tvFont13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/jeboy_free.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
        tvFont14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/lily_script_one.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        // Kept identical to the path loaded for tvFont15. Changing one literal without the other
        // would store a path that differs from the previewed asset.
        tvFont15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/love_latters.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        tvFont16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/mexcellent_regular.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });


        // The view argument is unused; each listener is bound to one view and carries its path as
        // a literal, so the handler never needs to inspect which view was tapped.
        tvFont17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/pirulen_regular.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        tvFont18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/product_sans.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        tvFont19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/raleway_semi_bold.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        tvFont20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/remachine_script.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        // tvFont21 to tvFont23 offer three weights of one family as separate files. Each is stored
        // as its own path, not as a family plus a weight.
        tvFont21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/roboto_bold.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });


        tvFont22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/roboto_medium.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });


        tvFont23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/roboto_regular.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        // Context calls such as getString and getResources inside this anonymous class resolve
        // against the enclosing activity.
        tvFont24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/rocko.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });


        tvFont25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/sofia.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });

        // The last handler, paired with the last preview. Any font added after it needs a matching
        // field, binding, typeface line and handler of its own.
        tvFont26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setFontName("fonts/open_sans.ttf");

                ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                toastBuilder.message = getString(R.string.toast_fonts_update);
                toastBuilder.backgroundColor = Color.WHITE;
                toastBuilder.textColor = getResources().getColor(R.color.toast_color);
                toastBuilder.show();
            }
        });
    }


    /**
     * Handles the toolbar's up arrow, reported as android.R.id.home, by running the same back
     * handling as the system back button and returning true to mark the event as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                // Every other id falls through to the superclass. This activity does not override
                // onCreateOptionsMenu, so home is the only item it handles itself.
                return super.onOptionsItemSelected(item);
        }
    }
}
