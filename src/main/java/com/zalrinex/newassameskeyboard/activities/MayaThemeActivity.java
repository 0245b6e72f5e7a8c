/*
 * Lets the user pick a keyboard background, either from a grid of preset thumbnails or from a
 * gallery image cropped in a separate activity, and previews the choice in a dialog. A grid click
 * writes a theme key, a theme string (a hex color or a drawable name) and a text color into
 * AppPreferences, clears the custom-theme flag, then calls showKeyboardView. showKeyboardView
 * reads the stored theme back and paints it behind a keyboard that cannot be typed on. The gallery
 * path runs through the GetContent launcher to a crop activity started with request code 203, and
 * onActivityResult stores the cropped image's Uri as a custom theme. prefs is created in onCreate,
 * and the grid, the crop result and the preview all depend on it.
 */
package com.zalrinex.newassameskeyboard.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalrinex.newassameskeyboard.NetworkUtils;
import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.ThemeImageAdapter;
import com.zalrinex.newassameskeyboard.utils.AppPreferences;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import actiondialog.ActionDialog;
import actiondialog.ButtonAction;

import styleddialog.CustomDialogEdit;

import toast.ToastHelper;

/**
 * Stores and previews the keyboard theme. It writes to AppPreferences and reads back from it; it
 * never styles the real input method directly, so any keyboard that reads the same preferences
 * picks up the change.
 */
public class MayaThemeActivity extends AppCompatActivity {
    private static final int IMAGE_PICK = 1;
    /**
     * Request code that the first branch of onActivityResult accepts as a finished gallery pick.
     * That branch runs only for results delivered with code 1, not for the GetContent launcher,
     * whose result goes to its own callback.
     */
    private static final int SELECTED_IMAGE = 1;
    public static final String THEME_KEY = "keyboard_theme_key";
    /**
     * Single preferences helper built in onCreate. Grid clicks, the crop result and
     * showKeyboardView all read or write the theme through it, so none of them may run before
     * onCreate has assigned it.
     */
    AppPreferences prefs;

    /**
     * Static, so it is reachable as MayaThemeActivity.androidGridView. It is reassigned to the
     * current activity's grid every time onCreate runs.
     */
    public static GridView androidGridView;

    Toolbar mToolbar;
    /**
     * Holds the HUD last built by showProgressBar or showProgressBarWifi. The delayed runnable in
     * onCreate reads it to dismiss the network notice, so it has to be assigned before that
     * runnable fires.
     */
    private KProgressHUD hud;
    FloatingActionButton mGalleryButton;
    TextView txt_show_more;
    CustomDialogEdit.Builder themeDialogBuilder;
    ThemeImageAdapter adapterViewAndroid;

    /**
     * Registered as a field initializer because AndroidX only accepts registerForActivityResult
     * calls made before the activity reaches STARTED. GetContent hands the callback the picked
     * content Uri, or null when the user backs out of the picker.
     */
    private ActivityResultLauncher<String> resultLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
            new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri uri) {
                    // A null Uri means nothing was picked. The crop activity is then never started
                    // and the stored theme stays as it was.
                    if (uri != null) {
                        Log.d("ImageLog:", "getContentIntent: " + uri);
                        // Open the cropper for the picked image
                        CropImageOptions options = new CropImageOptions();
                        options.l = CropImageView.Guidelines.ON;
                        options.u = 16;
                        options.v = 9;
                        options.t = true;
                        options.p = true;
                        options.t = true;
                        options.j();
                        options.j();
                        // Builds an explicit intent to the cropper's activity. The source Uri and
                        // the options travel inside a bundle under the extra keys that the cropper
                        // library uses.
                        Intent cropIntent = new Intent();
                        cropIntent.setClass(MayaThemeActivity.this, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                        cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        // Uses startActivityForResult rather than a launcher, so the cropped
                        // result arrives in onActivityResult. Code 203 must match the second
                        // branch there, or the crop result is silently ignored.
                        MayaThemeActivity.this.startActivityForResult(cropIntent, 203);
                        Log.d("ZohLogg", ": Starting crop ");
                    }
                }
            });

    // Theme images
    int[] themeImageIds = {
            R.drawable.ic_theme_0,
            R.drawable.ic_theme_1,
            R.drawable.ic_theme_2,
            R.drawable.ic_theme_3,
            R.drawable.ic_theme_4,
            R.drawable.ic_theme_5,
            R.drawable.ic_theme_6,
            R.drawable.ic_theme_7,
            R.drawable.ic_theme_8,
            R.drawable.ic_theme_9,
            R.drawable.ic_theme_10,
            R.drawable.ic_theme_11,
            R.drawable.ic_theme_12,
            R.drawable.ic_theme_13,
            R.drawable.ic_theme_14,
            R.drawable.ic_theme_15,
            R.drawable.ic_theme_16,
            R.drawable.ic_theme_17,
            R.drawable.ic_theme_18,
            R.drawable.ic_theme_19,
            R.drawable.ic_theme_20,
            R.drawable.ic_theme_21,
            R.drawable.ic_theme_22,
            R.drawable.ic_theme_23,
            R.drawable.ic_theme_24,
            R.drawable.ic_theme_25,
            R.drawable.ic_theme_26,
            R.drawable.ic_theme_27,
            R.drawable.ic_theme_28,
            R.drawable.ic_theme_29,
            R.drawable.ic_theme_30,
            R.drawable.ic_theme_31,
            R.drawable.ic_theme_32,
            R.drawable.ic_theme_33,
            R.drawable.ic_theme_34,
            R.drawable.ic_theme_35,
            R.drawable.ic_theme_36,
            R.drawable.ic_theme_37,
            R.drawable.ic_theme_38,
            R.drawable.ic_theme_39,
            R.drawable.ic_theme_40,
            R.drawable.ic_theme_41,
            R.drawable.ic_theme_42,
            R.drawable.ic_theme_43,
            R.drawable.ic_theme_44,
            R.drawable.ic_theme_45,

    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Ends the picker launcher's registration before the activity is torn down. The gallery
        // button cannot launch it after this point.
        resultLauncher.unregister();
        super.onDestroy();
    }

    /**
     * Builds a fresh preview each call by inflating the theme layout, painting the stored theme as
     * its background, attaching the preview keyboard and showing it in a new dialog. Any
     * RuntimeException along the way is logged and no dialog appears. A null theme skips the
     * background step and shows the layout's own background.
     */
    private void showKeyboardView() {
        KeyboardView keyboardView;
        // Get the theme
        try {
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.maya_input_layout_theme_0, null);
            keyboardView = (KeyboardView) dialogView.findViewById(R.id.keyboard);
            // The stored string takes one of three forms: a hex color such as "#263238", a
            // drawable name such as "ic_water_theme_3" (both from the grid), or a Uri string from
            // the crop result when the custom flag is set.
            String theme = prefs.getTheme();

            // Set background of keyboard
            if (theme != null) {
                // The custom flag, not the string's shape, picks the branch. A Uri string
                // therefore has to be stored together with the flag set to true, and grid themes
                // with it set to false.
                if (!prefs.isCustomTheme()) {   // Check for custom theme
                    if (theme.contains("#")) {
                        // If hexa-decimal
                        keyboardView.setBackgroundResource(0);
                        // For "#263238", Color.parseColor returns the opaque color 0xFF263238.
                        // Setting resource 0 just before removes the background resource the
                        // layout set, so only the parsed color remains.
                        keyboardView.setBackgroundColor(Color.parseColor(theme));
                    } else {
                        // Load drawable
                        keyboardView.setBackgroundResource(getResources().getIdentifier(theme,
                                "drawable", getPackageName()));
                    }
                } else {
                    // In the custom branch the string is parsed as a Uri and decoded into a full
                    // bitmap through the content resolver. A failed decode throws and drops into
                    // the fallback below. A null bitmap leaves the layout's background in place.
                    Bitmap bitmap = null;
                    BitmapDrawable background = null;
                    try {
                        // Read from gallery
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(),
                                Uri.parse(theme));
                        if (bitmap != null) background = new BitmapDrawable(getResources(), bitmap);
                        if (background != null) keyboardView.setBackground(background);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                            // As a fallback after the decode fails, the same string is looked up
                            // as a drawable name in the app's resources.
                            keyboardView.setBackgroundResource(getResources().getIdentifier(
                                    theme, "drawable", getPackageName()));
                        } catch (RuntimeException kE) {
                            Log.d(getLocalClassName(), kE.toString());
                            // If the fallback also throws, the method returns before any keyboard
                            // or dialog is built, and nothing is shown.
                            return;
                        }
                    }
                }
            }

            // Apply keyboard
            Keyboard keyboard = new Keyboard(this, R.xml.maya_custom_qwerty);
            // Loads the maya_custom_qwerty key layout into the preview so the background is seen
            // behind real keys.
            keyboardView.setKeyboard(keyboard);
            keyboardView.setEnabled(false); // Disable the allow key click

            // Make keyboard non-clickable
            keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
                @Override
                public void onKey(int i, int[] ints) {

                }

                @Override
                public void onPress(int i) {

                }

                @Override
                public void onRelease(int i) {

                }

                @Override
                public void onText(CharSequence charSequence) {

                }

                @Override
                public void swipeDown() {

                }

                @Override
                public void swipeLeft() {

                }

                @Override
                public void swipeRight() {

                }

                @Override
                public void swipeUp() {

                }
            });
            // Loading dialog on theme icon click
            CustomDialogEdit.Builder builder = new CustomDialogEdit.Builder(this);
            // The dialog is styled with the app's primary color and keyboard icon, and its title
            // and message come from string resources.
            builder.primaryColor = ContextCompat.getColor(this, R.color.colorPrimary); // Set dialog color
            builder.icon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_keyboard_icon, null); // Set Keyboard icon
            builder.title = getString(R.string.txt_themes_dialog_title);// Set dialog Title
            builder.animated = true;
            builder.cancelable = false;
            builder.message = getString(R.string.txt_themes_dialog_msg); /** Set dialog msg**/
            // Embeds the inflated layout, with its themed keyboard, in the dialog body. A new
            // layout is inflated on each call, so each dialog gets its own view.
            builder.customView = dialogView;
            builder.positiveText = getString(R.string.txt_themes_dialog_yes);
            builder.cancelable = false;

            // The positive button shows the same message, colors and toast as showToast. It does
            // not write to prefs, because the theme was already stored before the preview opened.
            builder.positiveCallback = new ActionDialog.ButtonCallback() {
                @Override
                public void onClick(ActionDialog dialog, ButtonAction which) {
                    // Show toast on yes click
                    ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
                    toastBuilder.message = getString(R.string.txt_themes_dialog_toast);
                    toastBuilder.textColor = Color.WHITE;
                    toastBuilder.backgroundColor = getResources().getColor(R.color.toast_color);
                    toastBuilder.show();
                }
            };
            builder.negativeText = getString(R.string.txt_themes_dialog_no);
            // The negative button leaves the stored theme unchanged. Choosing "no" does not undo
            // the selection that was already written.
            builder.negativeCallback = new ActionDialog.ButtonCallback() {
                @Override
                public void onClick(ActionDialog dialog, ButtonAction which) {
                    //Nothing on no
                }
            };
            // The builder is kept in themeDialogBuilder after the dialog is shown.
            themeDialogBuilder = builder;
            // A new dialog is created and shown on every call. Repeated grid clicks each open
            // their own preview.
            CustomDialogEdit alertDialog = new CustomDialogEdit(builder);
            alertDialog.show();
        } catch (RuntimeException e) {
            Log.d(getLocalClassName(), e.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup order matters. Layout and toolbar come first, then prefs, then the network notice,
        // then the grid and the gallery button, whose listeners both rely on prefs being set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maya_activity_theme);
        setTitle("Themes");
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The up arrow enabled here is handled in onOptionsItemSelected, which routes it to the
        // back action.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        prefs = new AppPreferences(this);
        mGalleryButton = (FloatingActionButton) findViewById(R.id.button_Gallery);

        txt_show_more = (TextView) findViewById(R.id.txt_show_more);
        // Check for network connectivity
        if (NetworkUtils.isNetworkAvailable(MayaThemeActivity.this)) {
            txt_show_more.setVisibility(View.GONE);
        } else {
            showProgressBarWifi();
            // The no-argument Handler binds to the looper of the thread running onCreate, which is
            // the main thread, so the runnable may touch views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dismiss progressdialog
                    Context hudContext = hud.e;
                    // The dialog is dismissed only if the HUD's context is an activity that is not
                    // finishing and its dialog is still showing. A HUD the user already cancelled
                    // is left alone, but the text is shown in every case.
                    if (hudContext != null && !((Activity) hudContext).isFinishing()) {
                        Dialog progressDialog = hud.a;
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    txt_show_more.setVisibility(View.VISIBLE);
                }
            }, 2000);

        }

        // Create the theme grid adapter
        androidGridView = (GridView) findViewById(R.id.gridViewThemes);
        // The adapter gets themeImageIds, whose 46 entries (positions 0 to 45) line up with the
        // switch cases below.
        adapterViewAndroid = new ThemeImageAdapter(MayaThemeActivity.this,themeImageIds);
        androidGridView.setAdapter(adapterViewAndroid);
        // Positions 0 to 45 feed the switch below. Each one stores a theme key equal to its
        // position, and the Nth water or photos thumbnail maps to the drawable of the same index.
        adapterViewAndroid.notifyDataSetChanged();
        androidGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // For example, a click at position 5 stores key 5, theme "#C62827" and text color
                // "white", then shows the toast; the code after the switch then clears the custom
                // flag and opens the preview. Positions 0 to 30 store hex colors, 31 to 35 store
                // ic_water_theme_1 to 5, and 36 to 45 store ic_photos_theme_1 to 10.
                switch (position) {
                    case 0:
                        prefs.setThemeKey(0);
                        prefs.setTheme("#191919");
                        prefs.setTextColor("white");
                        // Show toast
                        showToast();
                        break;
                    case 1:
                        prefs.setThemeKey(1);
                        prefs.setTheme("#e0e0e0");
                        prefs.setTextColor("white");
                        showToast();

                        break;

                    case 2:
                        prefs.setThemeKey(2);
                        prefs.setTheme("#212121");
                        prefs.setTextColor("white");
                        showToast();

                        break;

                    case 3:
                        prefs.setThemeKey(3);
                        prefs.setTheme("#263238");
                        prefs.setTextColor("white");
                        showToast();

                        break;

                    case 4:
                        prefs.setThemeKey(4);
                        prefs.setTheme("#0E0927");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 5:
                        prefs.setThemeKey(5);
                        prefs.setTheme("#C62827");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 6:
                        prefs.setThemeKey(6);
                        prefs.setTheme("#37474f");
                        prefs.setTextColor("white");
                        showToast();

                        break;
                    case 7:
                        prefs.setThemeKey(7);
                        prefs.setTheme("#1565c0");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 8:
                        prefs.setThemeKey(8);
                        prefs.setTheme("#191919");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 9:
                        prefs.setThemeKey(9);
                        prefs.setTheme("#191919");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 10:
                        prefs.setThemeKey(10);
                        prefs.setTheme("#191919");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 11:
                        prefs.setThemeKey(11);
                        prefs.setTheme("#191919");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 12:
                        prefs.setThemeKey(12);
                        prefs.setTheme("#2e7d32");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 13:
                        prefs.setThemeKey(13);
                        prefs.setTheme("#e0e0e0");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 14:
                        prefs.setThemeKey(14);
                        prefs.setTheme("#f0f4c3");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 15:
                        prefs.setThemeKey(15);
                        prefs.setTheme("#ffe0b2");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 16:
                        prefs.setThemeKey(16);
                        prefs.setTheme("#00796b");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 17:
                        prefs.setThemeKey(17);
                        prefs.setTheme("#4e342e");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 18:
                        prefs.setThemeKey(18);
                        prefs.setTheme("#ff4081");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 19:
                        prefs.setThemeKey(19);
                        prefs.setTheme("#4527a0");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 20:
                        prefs.setThemeKey(20);
                        prefs.setTheme("#c5e1a5");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 21:
                        prefs.setThemeKey(21);
                        prefs.setTheme("#ffccbc");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 22:
                        prefs.setThemeKey(22);
                        prefs.setTheme("#ffecb3");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 23:
                        prefs.setThemeKey(23);
                        prefs.setTheme("#eceff1");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 24:
                        prefs.setThemeKey(24);
                        prefs.setTheme("#b9f6ca");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 25:
                        prefs.setThemeKey(25);
                        prefs.setTheme("#b2dfdb");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 26:
                        prefs.setThemeKey(26);
                        prefs.setTheme("#c5cae9");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 27:
                        prefs.setThemeKey(27);
                        prefs.setTheme("#ffcdd2");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 28:
                        prefs.setThemeKey(28);
                        prefs.setTheme("#fff3e0");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 29:
                        prefs.setThemeKey(29);
                        prefs.setTheme("#f5f5f5");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 30:
                        prefs.setThemeKey(30);
                        prefs.setTheme("#eceff1");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 31:
                        prefs.setThemeKey(31);
                        prefs.setTheme("ic_water_theme_1");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 32:
                        prefs.setThemeKey(32);
                        prefs.setTheme("ic_water_theme_2");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 33:
                        prefs.setThemeKey(33);
                        prefs.setTheme("ic_water_theme_3");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 34:
                        prefs.setThemeKey(34);
                        prefs.setTheme("ic_water_theme_4");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 35:
                        prefs.setThemeKey(35);
                        prefs.setTheme("ic_water_theme_5");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 36:
                        prefs.setThemeKey(36);
                        prefs.setTheme("ic_photos_theme_1");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 37:
                        prefs.setThemeKey(37);
                        prefs.setTheme("ic_photos_theme_2");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 38:
                        prefs.setThemeKey(38);
                        prefs.setTheme("ic_photos_theme_3");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 39:
                        prefs.setThemeKey(39);
                        prefs.setTheme("ic_photos_theme_4");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 40:
                        prefs.setThemeKey(40);
                        prefs.setTheme("ic_photos_theme_5");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 41:
                        prefs.setThemeKey(41);
                        prefs.setTheme("ic_photos_theme_6");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 42:
                        prefs.setThemeKey(42);
                        prefs.setTheme("ic_photos_theme_7");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 43:
                        prefs.setThemeKey(43);
                        prefs.setTheme("ic_photos_theme_8");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 44:
                        prefs.setThemeKey(44);
                        prefs.setTheme("ic_photos_theme_9");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    case 45:
                        prefs.setThemeKey(45);
                        prefs.setTheme("ic_photos_theme_10");
                        prefs.setTextColor("white");
                        showToast();
                        break;
                    // Reached only for a position outside 0 to 45. It stores the same values as
                    // position 0 but shows no toast.
                    default:
                        prefs.setThemeKey(0);
                        prefs.setTheme("#191919");
                        prefs.setTextColor("white");
                }
                // Clears the custom flag before the preview so showKeyboardView takes the hex or
                // drawable branch. Without this, a grid choice made after a gallery theme would be
                // decoded as a Uri, fail, and fall back to a name lookup.
                prefs.isCustomTheme(false);
                showKeyboardView();
            }
        });

        // When storage permission is missing, it is requested with code 101 and the picker is not
        // opened on that tap. This class has no permission-result callback, so the picker opens
        // only on a later tap once permission has been granted.
        mGalleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check if permission is provided to get list of images
                if (ContextCompat.checkSelfPermission(MayaThemeActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MayaThemeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                } else {
                    resultLauncher.launch("image/*");
                    Log.d("ZohLogg", ": Intent started");
                }
            }
        });
    }

    /**
     * Queries the MediaStore DATA column for the given Uri through an activity-managed cursor and
     * returns that column from the first row. It returns null when the query yields no cursor.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two request codes in turn: 1 for a gallery pick, which is forwarded to the
        // cropper, and 203 for the cropper's finished result, which becomes the custom theme.
        super.onActivityResult(requestCode, resultCode, data);

        // Get Uri from gallery intent
        if (requestCode == SELECTED_IMAGE && resultCode == RESULT_OK) {
            // The picked image's Uri is taken from the returned intent and passed on as the crop
            // source, exactly as the launcher callback does.
            Uri uri = data.getData();
            Log.d("ZohLogg", ": Intent Uri got: " +uri);
            CropImageOptions options = new CropImageOptions();
            options.l = CropImageView.Guidelines.ON;
            options.u = 16;
            options.v = 9;
            options.t = true;
            options.p = true;
            options.t = true;
            options.j();
            options.j();
            Intent cropIntent = new Intent();
            cropIntent.setClass(this, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // Starts the cropper with 203 so its result comes back to the second branch of this
            // method.
            startActivityForResult(cropIntent, 203);
            Log.d("ZohLogg", ": Starting crop ");
        }
        if (requestCode == 203 && resultCode == RESULT_OK) {
            Log.d("ZohLogg", ": CROP_IMAGE_ACTIVITY_REQUEST_CODE  ");
            // The cropper returns its result as a parcelable extra under the library's result key.
            // The code treats a null intent as a null result.
            CropImage.ActivityResult result = data != null
                    ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")
                    : null;
            Uri resultUri = result.j;
            Log.d("ZohLogg", ": Crop uri  " +resultUri);

            // The flag is set before the preview so showKeyboardView decodes the stored string as
            // an image Uri rather than as a color or drawable name.
            prefs.isCustomTheme(true);
            // The Uri is stored as a string; showKeyboardView parses it back with Uri.parse.
            prefs.setTheme(resultUri.toString());
            Log.d("ZohLogg", ": setTheme Uri  ");
            // Custom images reuse key 45, the same key the last preset thumbnail stores, so the
            // key alone does not tell a gallery theme from that preset.
            prefs.setThemeKey(45);

            Log.d("ZohLogg", ": setTheme Key ");
            showToast();
            Log.d("ZohLogg", ": showToast  ");
            // The theme is stored and the toast is shown before the preview dialog opens.
            showKeyboardView();

        }


    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Builds a non-cancelable HUD labelled "Applying Theme", shows it, and stores it in hud. The
     * label is written both to the dialog's stored text and, when the label view already exists,
     * straight onto that view.
     */
    public void showProgressBar() {
        KProgressHUD hud1 = new KProgressHUD(this);
        hud1.a();
        KProgressHUD.ProgressDialog progressDialog = hud1.a;
        progressDialog.n = "Applying Theme"; // label text
        TextView label = progressDialog.l;
        if (label != null) {
            label.setText("Applying Theme");
            progressDialog.l.setVisibility(View.VISIBLE);
        }
        // The dialog cannot be cancelled, so it stays on screen until code dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setOnCancelListener(null);
        hud1.f = 2;
        hud1.c = getResources().getColor(R.color.positive_color); // background color
        hud1.b = 0.5f;
        if (progressDialog == null || !progressDialog.isShowing())
            progressDialog.show();
        // hud is assigned only after the dialog is shown, replacing any earlier HUD reference.
        hud = hud1;
    }

    /**
     * Same construction as showProgressBar, but labelled "Network Unavailable" and cancelable.
     * onCreate calls it when no network is found, and its delayed runnable later dismisses this
     * HUD through hud.
     */
    public void showProgressBarWifi() {
        KProgressHUD hud1 = new KProgressHUD(this);
        hud1.a();
        KProgressHUD.ProgressDialog progressDialog = hud1.a;
        progressDialog.n = "Network Unavailable"; // label text
        TextView label = progressDialog.l;
        if (label != null) {
            label.setText("Network Unavailable");
            progressDialog.l.setVisibility(View.VISIBLE);
        }
        // Cancelable, so the user can close the notice before the two-second timer. The timer then
        // finds it not showing and only reveals the text.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(null);
        hud1.f = 2;
        hud1.c = getResources().getColor(R.color.positive_color); // background color
        hud1.b = 0.5f;
        if (progressDialog == null || !progressDialog.isShowing())
            progressDialog.show();
        hud = hud1;
    }

    /**
     * Shows the confirmation toast with white text on the toast color, built from the application
     * context. Grid clicks and the crop result call it right after storing a theme.
     */
    public void showToast() {
        ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(getApplicationContext());
        toastBuilder.message = getString(R.string.txt_themes_dialog_toast);
        toastBuilder.textColor = Color.WHITE;
        toastBuilder.backgroundColor = getResources().getColor(R.color.toast_color);
        toastBuilder.show();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow takes the same path as the back key, and returning true marks the
        // menu item as handled.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
