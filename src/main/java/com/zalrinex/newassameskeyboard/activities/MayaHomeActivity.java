/*
 * Runs the app's home screen: a navigation drawer, a grid of tiles that open other screens, banner
 * and interstitial ads, a consent-options menu entry, and the in-app update and review flows.
 * onCreate builds a shared update manager, requests update info once, and chains listeners onto
 * that task for the immediate path. It also starts the review request and wires up the drawer and
 * tiles. Six tiles share adDisplayCounter, so an interstitial is offered on every third gated
 * click, behind a one-second loading dialog. Static handle methods take the activity as an
 * argument and carry the update and review flows forward from task results. onResume and onPause
 * register and unregister this activity for install-state callbacks, and onDestroy releases the
 * shared banner.
 */
package com.zalrinex.newassameskeyboard.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.e0_2;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.op0;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.review.ReviewInfo;
import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.utils.AdManager;
import com.zalrinex.newassameskeyboard.utils.ConsentManager;

import remote.RemoteService;

import review.ReviewFlowRequest;
import review.ReviewService;

import tasks.CompleteListenerEntry;
import tasks.SettableTask;
import tasks.SuccessListenerEntry;
import tasks.TaskExecutor;
import tasks.TaskExecutors;
import tasks.TaskSource;

import toast.ToastHelper;

import listeners.ActivityClickListener;
import listeners.ReviewInfoListener;

import logging.Logger;

/**
 * Implements the drawer listener so menu taps reach onNavigationItemSelected, and the
 * install-state listener so onStateUpdate receives states while registered between onResume and
 * onPause.
 */
public class MayaHomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, install.InstallStateListener {

    Toolbar mToolbar;
    LinearLayout holder;
    NavigationView navigationView;
    /**
     * Shared click counter for the six gated tiles. It starts at -1, and Java's -1 % 3 is -1, so
     * the first gated click never shows an ad. The trace is -1 (no ad), 0 (ad), 1, 2, then 3 (ad).
     */
    private int adDisplayCounter = -1;
    /**
     * Replaced with a new Handler on every gated click, so it only ever refers to the latest
     * pending delay.
     */
    private Handler handler;
    /**
     * Taken from the shared factory component in onCreate. onPause, onResume and the update
     * handlers all call through it, so they rely on onCreate having set it.
     */
    appupdate.UpdateManager inAppUpdateManager;
    review.ReviewRequester inAppReviewManager;
    private ReviewInfo inAppReviewInfo;
    /**
     * Requested once in onCreate. requestImmediateAppUpdate and requestFlexibleAppUpdate both cast
     * it to SettableTask and attach their listeners to this same task.
     */
    tasks.PendingTask<appupdate.UpdateInfo> inAppUpdateInfoTask;
    /**
     * Set in checkGdprForm, which runs in onCreate, before any drawer item can be tapped.
     */
    private ConsentManager gdprForm;
    ConstraintLayout layoutLanguages, layoutSettings, layoutThemes, layoutFonts, layoutSounds;
    ConstraintLayout layoutDictionary, layoutPremium, layoutHelp, layoutAbout, layoutFamilyApps;
    /**
     * Static, so one loading dialog is shared by every caller of showLoading and hideLoading, and
     * a new call replaces the previous one.
     */
    public static ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {

        // Looked up on each press rather than kept as a field; the id must match the drawer in
        // maya_activity_home.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press first, so the exit dialog appears only once the
        // drawer is closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder alBuilder = new AlertDialog.Builder(this);
            alBuilder.setIcon(R.drawable.ic_keyboard_icon);
            alBuilder.setTitle("Exit App !!!");
            alBuilder.setMessage("Are you sure to Exit ?");
            alBuilder.setCancelable(true);
            alBuilder.setPositiveButton("Yes", (dialog, id) -> {
                // All three conditions must hold. Once adDisplayCounter has been reset to -1,
                // neither this block nor the same guard in onDestroy runs again.
                if (AdManager.mAdView != null && AdManager.staticInterstitialAd != null &&
                        adDisplayCounter != -1) {

                    AdManager.mAdView.destroy();
                    AdManager.staticInterstitialAd = null;
                    adDisplayCounter = -1;
                }
                dialog.cancel();
                // finishAffinity also closes the other activities below this one that share its
                // affinity, not just the home screen.
                finish();
                finishAffinity();

            });
            alBuilder.setNegativeButton("No", (dialog, id) -> dialog.cancel());
            AlertDialog alert = alBuilder.create();
            alert.show();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handled by two separate if chains on the same id. Menu ids differ, so at most one branch
        // across both chains runs.
        final int id = item.getItemId();

        if (id == R.id.premiumItem) {
            Intent subscriptionIntent = new Intent(this, MayaPremiumActivity.class);
            startActivity(subscriptionIntent);
        } else if (id == R.id.updateItem) {
            requestFlexibleAppUpdate();
        } else if (id == R.id.privacyItem) {
            Intent privacyIntent = new Intent(this, MayaPrivacyPolicyActivity.class);
            startActivity(privacyIntent);
        } else if (id == R.id.helpItem) {
            Intent helpIntent = new Intent(this, MayaPagerActivity.class);
            startActivity(helpIntent);
            // The help screen replaces the home screen, which finishes here as the help tile also
            // does.
            finish();
        }

        if (id == R.id.formItem) {

            // The privacy options form is reachable only when checkGdprForm has made this menu
            // item visible. Errors are shown as a toast, and success shows nothing.
            gdprForm.showPrivacyOptionsForm(this, formError -> {
                if (formError != null) {
                    ToastHelper.ToastBuilder builder = new ToastHelper.ToastBuilder(getApplicationContext());
                    builder.message = formError.getMessage();
                    builder.textColor = Color.WHITE;
                    builder.backgroundColor = getResources().getColor(R.color.toast_color);
                    builder.show();
                }
            });

        } else if (id == R.id.feedbackItem) {
            // Builds an email with device details in sendEmail and opens a chooser.
            sendEmail();

        } else if (id == R.id.shareItem) {
            // The shared text is link_txt, a newline, then a store details link built from this
            // app's package name.
            final String appPackageName = getPackageName();
            String link = "https://play.google.com/store/apps/details?id=" + appPackageName;
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "");
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.link_txt) + "\n" + link);
            startActivity(Intent.createChooser(share, getString(R.string.app_name)));

        } else if (id == R.id.rateItem) {

            try {
                // Uses the market scheme. The inner catch covers devices where no installed app
                // handles that scheme, so the tap just logs and the drawer still closes.
                Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
                try {

                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == R.id.moreItem) {
            try {
                Uri marketUri = Uri.parse("http://apps.example/more");
                Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
                try {

                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.familyAppsItem) {
            Intent familyAppsIntent = new Intent(this, MayaFamilyAppsActivity.class);
            startActivity(familyAppsIntent);
        }

        // Runs for every item, including the help item that has already called finish. Returning
        // true marks the item as handled and selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from handleImmediateUpdateInfo and code 2 from
        // handleFlexibleUpdateInfo. Any other code returns with no toast.
        switch (requestCode) {
            case 1:
                // Only OK and CANCELED produce a toast; any other result code for this request
                // shows nothing.
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(
                            this,
                            "App is updated successfully.",
                            Toast.LENGTH_SHORT).show();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(
                            this,
                            "App Update failed\nTry again later.",
                            Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                // Breaks out of the switch so the toasts below handle the flexible flow's result,
                // with the same messages as case 1.
                break;
            default:
                return;
        }

        if (resultCode == Activity.RESULT_OK) {
            Toast.makeText(
                    this,
                    "App is updated successfully.",
                    Toast.LENGTH_SHORT).show();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(
                    this,
                    "App Update failed\nTry again later.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void sendEmail() {

        int width;
        int height;
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the display size in pixels so the email body can report it.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;
        Context ctx = getApplicationContext();
        PackageManager pm = ctx.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            // If the lookup fails, packageInfo stays null when the next statement reads
            // versionName.
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = packageInfo.versionName;
        Intent email = new Intent(Intent.ACTION_SEND);

        // This MIME type makes the chooser offer apps that handle email messages.
        email.setType("message/rfc822");

        email.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.txt_email)});
        // App name and version are joined with no separator. For example, a name "Maya" and
        // version "2.1" give the subject "Maya2.1".
        email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + versionName);
        // The body lists device name, SDK level and screen height and width, followed by a request
        // to describe the problem.
        email.putExtra(
                Intent.EXTRA_TEXT,
                "\n"
                        + " Device :" + getDeviceName()
                        + "\n"
                        + " System Version:" + Build.VERSION.SDK_INT
                        + "\n"
                        + " Display Height  :" + height + "px"
                        + "\n"
                        + " Display Width  :" + width + "px"
                        + "\n\n" + "Have a problem? Please share it with us and we will do our best to solve it!\n");
        startActivity(Intent.createChooser(email, "Send Email"));
    }


    /**
     * For example, manufacturer "maker" and model "maker M1" capitalize just the model, while
     * model "M1" gives capitalize("maker") + " M1". startsWith is case-sensitive, so "Maker" with
     * "maker M1" takes the second path.
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return text.Capitalizer.capitalize(model);
        } else
            return text.Capitalizer.capitalize(manufacturer) + " " + model;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runtime permission requests exist only from API level M. This runs on every onStart, so
        // the prompt reappears each time the screen becomes visible while audio recording is still
        // denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkForPermissions();
        }
    }

    private void checkForPermissions() {
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the value onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.RECORD_AUDIO,
                    }, 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order of setup matters. The update info task must exist before callForInAppUpdate
        // attaches its listener, and navigationView must be found before checkGdprForm reads its
        // menu.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maya_activity_home);
        // Lazily create the shared update manager component once per process
        op0 factoryComponent;
        // Locking on the factory class means concurrent first calls create only one instance.
        // Every later onCreate reuses it, even from a new activity instance.
        synchronized (appupdate.UpdateManagerFactory.class) {
            if (appupdate.UpdateManagerFactory.instance == null) {
                Context appContext = getApplicationContext();
                // Prefers the application context so the shared instance does not hold on to this
                // activity; it falls back to the activity when that context is null.
                e0_2 contextHolder = new e0_2(appContext == null ? this : appContext);
                appupdate.UpdateManagerFactory.instance = new op0(contextHolder);
            }
            factoryComponent = appupdate.UpdateManagerFactory.instance;
        }
        inAppUpdateManager = (appupdate.UpdateManager) factoryComponent.g.get();
        // Fetched once here; onResume requests fresh info separately on every resume.
        inAppUpdateInfoTask = inAppUpdateManager.requestUpdateInfo();
        // Starts the review request before any layout setup; its listener fires later through the
        // task.
        callForInAppReview();
        callForInAppUpdate();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        checkGdprForm();
        // The banner loads into bannerContainer, and the interstitial used by the tiles is loaded
        // into AdManager's static field.
        showBannerAds();
        loadFullScreenAd();
        setTitle(getString(R.string.app_name));
        mToolbar = findViewById(R.id.toolbar);
        // The toolbar must be the support action bar before the drawer toggle is built with it, or
        // getSupportActionBar would return no toolbar to configure.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        holder = findViewById(R.id.holder);
        final DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        androidx.appcompat.app.ActionBarDrawerToggle mDrawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(
                this, mDrawerLayout, mToolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Slides and shrinks the content as the drawer opens. For example, with a 300 px
                // drawer at offset 0.5 the holder moves 150 px and scales to 1 - 0.05 = 0.95.
                // Fully open (offset 1), it scales to 0.9.
                float moveFactor = (drawerView.getWidth() * slideOffset);
                MayaHomeActivity.this.holder.setTranslationX(moveFactor);
                MayaHomeActivity.this.holder.setScaleX(1 - (slideOffset / 10));
                MayaHomeActivity.this.holder.setScaleY(1 - (slideOffset / 10));
                // The base toggle still runs so its indicator animates with the slide.
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };

        // The toggle must be added as a drawer listener. Otherwise it would never receive slide events.
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Brings the toolbar indicator in line with the drawer's current open or closed state.
        mDrawerToggle.syncState();

        layoutLanguages = findViewById(R.id.layoutLanguages);
        layoutSettings = findViewById(R.id.layoutSettings);
        layoutThemes = findViewById(R.id.layoutThemes);
        layoutFonts = findViewById(R.id.layoutFonts);
        layoutSounds = findViewById(R.id.layoutSounds);
        layoutDictionary = findViewById(R.id.layoutDictionary);
        layoutPremium = findViewById(R.id.layoutPremium);
        layoutHelp = findViewById(R.id.layoutHelp);
        layoutAbout = findViewById(R.id.layoutAbout);
        layoutFamilyApps = findViewById(R.id.layoutFamilyApps);

        // This tile and the five after it share one pattern: build the intent, decide whether to
        // show an ad, then always count the click.
        layoutLanguages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MayaHomeActivity.this, MayaLanguagesActivity.class);
                // Needs a loaded interstitial in AdManager and a counter that is a multiple of 3.
                // When either fails, the screen opens directly with no ad.
                if (AdManager.staticInterstitialAd != null && (adDisplayCounter % 3 == 0)) {

                    showLoading(MayaHomeActivity.this);
                    handler = new Handler();
                    // Shows the loading dialog for 1000 ms, then hands the ad and the target
                    // intent to AdManager, which is responsible for starting the screen.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading(MayaHomeActivity.this);
                            AdManager.callForAdBeforeNewActivity(MayaHomeActivity.this, AdManager.staticInterstitialAd, intent);
                            Log.d("Handler", "Running Handler");
                        }
                    }, 1000);
                } else {
                    startActivity(intent);
                }
                // Incremented on both paths, so a click without a loaded ad still moves the
                // three-click cycle forward.
                adDisplayCounter++;

            }
        });

        layoutSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MayaHomeActivity.this, MayaSettingsActivity.class);
                if (AdManager.staticInterstitialAd != null && (adDisplayCounter % 3 == 0)) {
                    showLoading(MayaHomeActivity.this);
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading(MayaHomeActivity.this);
                            AdManager.callForAdBeforeNewActivity(MayaHomeActivity.this, AdManager.staticInterstitialAd, intent);
                            Log.d("Handler", "Running Handler");
                        }
                    }, 1000);


                } else {
                    startActivity(intent);
                }
                // Shares adDisplayCounter with the other gated tiles, so which tile gets the ad
                // depends on the total number of gated clicks, not clicks on this tile.
                adDisplayCounter++;
            }
        });

        layoutThemes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MayaHomeActivity.this, MayaThemeActivity.class);
                if (AdManager.staticInterstitialAd != null && (adDisplayCounter % 3 == 0)) {
                    showLoading(MayaHomeActivity.this);
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading(MayaHomeActivity.this);
                            AdManager.callForAdBeforeNewActivity(MayaHomeActivity.this, AdManager.staticInterstitialAd, intent);
                            Log.d("Handler", "Running Handler");
                        }
                    }, 1000);
                } else {
                    startActivity(intent);
                }
                adDisplayCounter++;
            }
        });

        layoutFonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MayaHomeActivity.this, MayaFontStylesActivity.class);
                if (AdManager.staticInterstitialAd != null && (adDisplayCounter % 3 == 0)) {
                    showLoading(MayaHomeActivity.this);
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading(MayaHomeActivity.this);
                            AdManager.callForAdBeforeNewActivity(MayaHomeActivity.this, AdManager.staticInterstitialAd, intent);
                            Log.d("Handler", "Running Handler");
                        }
                    }, 1000);
                } else {
                    startActivity(intent);
                }
                adDisplayCounter++;
            }
        });

        layoutSounds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MayaHomeActivity.this, MayaSoundSettingsActivity.class);
                if (AdManager.staticInterstitialAd != null && (adDisplayCounter % 3 == 0)) {
                    showLoading(MayaHomeActivity.this);
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading(MayaHomeActivity.this);
                            AdManager.callForAdBeforeNewActivity(MayaHomeActivity.this, AdManager.staticInterstitialAd, intent);
                            Log.d("Handler", "Running Handler");
                        }
                    }, 1000);

                } else {
                    startActivity(intent);
                }
                adDisplayCounter++;
            }
        });

        layoutDictionary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MayaHomeActivity.this, MayaDictionaryActivity.class);
                if (AdManager.staticInterstitialAd != null && (adDisplayCounter % 3 == 0)) {
                    showLoading(MayaHomeActivity.this);
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading(MayaHomeActivity.this);
                            AdManager.callForAdBeforeNewActivity(MayaHomeActivity.this, AdManager.staticInterstitialAd, intent);
                            Log.d("Handler", "Running Handler");
                        }
                    }, 1000);
                } else {
                    startActivity(intent);
                }
                adDisplayCounter++;
            }
        });

        // The premium, help, about and family tiles skip the ad gate and leave adDisplayCounter
        // unchanged.
        layoutPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MayaHomeActivity.this, MayaPremiumActivity.class);
                startActivity(intent);
            }
        });

        layoutHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MayaHomeActivity.this, MayaPagerActivity.class);
                startActivity(intent);
                // Finishes the home screen, matching the help item in the drawer.
                finish();
            }
        });

        layoutAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MayaHomeActivity.this, MayaAboutActivity.class);
                startActivity(intent);

            }
        });


        layoutFamilyApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(MayaHomeActivity.this, MayaFamilyAppsActivity.class));

            }
        });
    }


    private void showBannerAds() {

        // Hands this activity and the container view to AdManager, which keeps the banner in its
        // static mAdView used by onPause, onResume and onDestroy.
        AdManager.loadAppAdMobBanner(this, findViewById(R.id.bannerContainer));
    }

    private void checkGdprForm() {

        // Creates the consent manager that the form menu item later uses to show the privacy
        // options.
        gdprForm = new ConsentManager(this);

        Menu menu = navigationView.getMenu();
        SharedPreferences preferences = getSharedPreferences("consentItemPrefs", MODE_PRIVATE);
        // The form menu item is visible only when privacy options are required. Otherwise the item
        // is hidden, and false is stored under mShowPrivacy.
        if (gdprForm.isPrivacyOptionsRequired()) {
            // Reads the stored flag with a default of true; the value is not assigned to anything.
            preferences.getBoolean("mShowPrivacy", true);
            menu.findItem(R.id.formItem).setVisible(true);
        } else {
            preferences.edit().putBoolean("mShowPrivacy", false).apply();
            menu.findItem(R.id.formItem).setVisible(false);
        }
    }

    private void callForInAppReview() {

        // Uses the application context when one is available, otherwise the activity.
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        inAppReviewManager = new review.ReviewClient(new ReviewService(context));
        review.ReviewClient reviewManager = ((review.ReviewClient) inAppReviewManager);
        ReviewService reviewService = reviewManager.service;
        Logger logger = ReviewService.logger;
        logger.info("requestInAppReview (%s)", reviewService.packageName);
        // A null connection takes the failure branch; a non-null one sends the review request
        // through it.
        RemoteService connection = reviewService.connection;
        SettableTask reviewTask;
        // Instead of throwing, the method builds a task that is already failed, so the same
        // listener code below handles both branches.
        if (connection == null) {
            logger.error("Play Store app is either not installed or not the official version");
            review.ReviewUnavailableException failure = new review.ReviewUnavailableException();
            reviewTask = new SettableTask();
            // Complete the task right away with the failure
            synchronized (reviewTask.lock) {
                if (reviewTask.complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                reviewTask.complete = true;
                reviewTask.exception = failure;
            }
            // Runs any listeners already registered. The listener added below is picked up later
            // by notifyIfComplete.
            reviewTask.listeners.flush(reviewTask);
        } else {
            TaskSource taskSource = new TaskSource();
            // The same TaskSource is passed twice and then supplies the task, so the request's
            // outcome completes reviewTask.
            connection.execute(new ReviewFlowRequest(reviewService, taskSource, taskSource), taskSource);
            reviewTask = taskSource.task;
        }
        ReviewInfoListener reviewInfoListener = new ReviewInfoListener(this);
        TaskExecutor executor = TaskExecutors.DEFAULT;
        CompleteListenerEntry listenerEntry = new CompleteListenerEntry(executor, reviewInfoListener);
        // The entry is added before notifyIfComplete, so it is in the list when completion is
        // checked, whichever branch built the task.
        reviewTask.listeners.add(listenerEntry);
        reviewTask.notifyIfComplete();
    }

    private void callForInAppUpdate() {

        // Only the immediate path starts on create; the flexible path starts when the drawer's
        // update item is tapped.
        requestImmediateAppUpdate();
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Only the value 11 from the state triggers the restart snackbar; every other value is
        // ignored.
        int statusEntry = state.c();
        if (statusEntry == 11) {
            popupSnackbarForCompleteUpdate();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // grantResults is empty when the request is interrupted, so the length check comes
                // before reading index 0. A denial shows nothing.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this,
                            "Permissions are granted!",
                            Toast.LENGTH_SHORT).show();


                }
                return;

        }
    }

    private void loadFullScreenAd() {

        AdManager.loadAppAdFullScreenAd(this);
    }

    private void requestFlexibleAppUpdate() {
        flexible.FlexibleUpdateListener appUpdateInfoListener = new flexible.FlexibleUpdateListener(this);
        // Relies on inAppUpdateInfoTask being a SettableTask, since the listener list is reached
        // through that type.
        SettableTask updateTask = (SettableTask) inAppUpdateInfoTask;
        TaskExecutor executor = TaskExecutors.DEFAULT;
        // Success-only listener, so a failed update-info request starts no flexible flow.
        SuccessListenerEntry listenerEntry = new SuccessListenerEntry(executor, appUpdateInfoListener);
        updateTask.listeners.add(listenerEntry);
        updateTask.notifyIfComplete();
    }

    /**
     * Logs only whether the review task succeeded; the second argument is not read.
     */
    public static void logReviewTaskResult(tasks.PendingTask task, tasks.PendingTask reviewInfoTask) {
        if (task.isSuccessful()) {
            Log.d("AppTranslator:", "Review Task Done");
        } else {
            Log.d("AppTranslator:", "Review Task Failed");
        }
    }

    private void requestImmediateAppUpdate() {
        updates.ImmediateUpdateListener appUpdateInfoListener = new updates.ImmediateUpdateListener(this);
        // Uses the same task instance as requestFlexibleAppUpdate, so both listeners see the one
        // update-info result from onCreate.
        SettableTask updateTask = (SettableTask) inAppUpdateInfoTask;
        TaskExecutor executor = TaskExecutors.DEFAULT;
        SuccessListenerEntry listenerEntry = new SuccessListenerEntry(executor, appUpdateInfoListener);
        updateTask.listeners.add(listenerEntry);
        updateTask.notifyIfComplete();
    }

    public static void handleResumeUpdateInfo(MayaHomeActivity activity, appupdate.UpdateInfo appUpdateInfo) {

        // Matches the check in onStateUpdate, so an update that finished downloading while the
        // screen was away is still offered on resume.
        if (appUpdateInfo.installStatus == 11) {

            activity.popupSnackbarForCompleteUpdate();
        }
    }

    public static void handleReviewInfo(MayaHomeActivity activity, tasks.PendingTask reviewInfoTask) {

        // On failure the stored review info is cleared and only a log line is written, so no
        // review screen is shown.
        if (reviewInfoTask.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) reviewInfoTask.getResult();
            activity.inAppReviewInfo = reviewInfo;

            review.ReviewClient reviewManager = ((review.ReviewClient) activity.inAppReviewManager);
            SettableTask reviewTask;
            // When n() returns true, a task is completed at once with a null result and no
            // activity is started; otherwise the review activity is launched.
            if (reviewInfo.n()) {
                reviewTask = new SettableTask();
                // Complete the task right away with an empty result
                synchronized (reviewTask.lock) {
                    if (reviewTask.complete) {
                        throw new IllegalStateException("Task is already complete");
                    }
                    reviewTask.complete = true;
                    reviewTask.result = null;
                }
                reviewTask.listeners.flush(reviewTask);
            } else {

                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.j());
                // Passes the current system UI visibility flags so the wrapper activity can use
                // the same window flags.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskSource taskSource = new TaskSource();
                // The receiver posts on the client's handler and completes taskSource, which is
                // how reviewTask learns the flow's outcome.
                intent.putExtra("result_receiver", new review.ReviewResultReceiver(reviewManager.handler, taskSource));
                activity.startActivity(intent);
                reviewTask = taskSource.task;
            }
            // The listener wraps the original review-info task, not the flow task it is attached
            // to.
            reviewflow.ReviewFlowListener reviewFlowListener = new reviewflow.ReviewFlowListener(reviewInfoTask);
            TaskExecutor executor = TaskExecutors.DEFAULT;
            CompleteListenerEntry listenerEntry = new CompleteListenerEntry(executor, reviewFlowListener);
            reviewTask.listeners.add(listenerEntry);
            reviewTask.notifyIfComplete();
        } else {
            Log.d("AppTranslator:", "Review object Failed");
            activity.inAppReviewInfo = null;
        }
    }

    /**
     * Shows an indefinite snackbar whose action can call completeUpdate.
     */
    private void popupSnackbarForCompleteUpdate() {

        // Tapping RESTART calls completeUpdate through onCompleteUpdateClicked, which installs the
        // downloaded update. The snackbar stays until an action or dismissal.
        final ActivityClickListener listener = new ActivityClickListener(1, this);
        // Used as the action text color so RESTART stands out on the snackbar.
        int color = getResources().getColor(R.color.colorPrimary);
        Snackbar.make(findViewById(R.id.snackLayout), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART", listener).setActionTextColor(color).show();
    }

    public static void onCompleteUpdateClicked(MayaHomeActivity activity, View view) {
        // Called from the snackbar's RESTART action; installs the update that has already been
        // downloaded.
        activity.inAppUpdateManager.completeUpdate();
    }

    public static void handleImmediateUpdateInfo(MayaHomeActivity activity, appupdate.UpdateInfo appUpdateInfo) {

        // Requires availability 2 and a non-null intent for update type 1. If either fails,
        // nothing happens and no error is shown.
        if (appUpdateInfo.updateAvailability == 2 &&
                (appUpdateInfo.updateIntent(appupdate.UpdateOptions.forType(1)) != null)) {
            try {
                // Passes update type 1 and request code 1, which onActivityResult's case 1
                // handles.
                activity.inAppUpdateManager.startUpdateFlow(appUpdateInfo, 1, activity, 1);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    public static void handleFlexibleUpdateInfo(MayaHomeActivity activity, appupdate.UpdateInfo appUpdateInfo) {

        if (appUpdateInfo.updateAvailability == 2 &&
                (appUpdateInfo.updateIntent(appupdate.UpdateOptions.forType(0)) != null)) {
            try {
                // Update type 0 with request code 2, so the result falls through to the shared
                // toasts after onActivityResult's switch.
                activity.inAppUpdateManager.startUpdateFlow(appUpdateInfo, 0, activity, 2);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onPause() {

        // The banner is paused before the base class pauses and resumed before the base class
        // resumes.
        if (AdManager.mAdView != null) {
            AdManager.mAdView.pause();
        }
        // Paired with registerListener in onResume, so install states reach onStateUpdate only
        // while this screen is in the foreground.
        inAppUpdateManager.unregisterListener(this);

        super.onPause();
    }

    @Override
    public void onResume() {
        if (AdManager.mAdView != null) {
            AdManager.mAdView.resume();
        }
        super.onResume();
        inAppUpdateManager.registerListener(this);
        // A fresh request on each resume, separate from the onCreate task. Its listener only
        // reacts to status 11 and never starts a new flow.
        SettableTask appUpdateInfoTask = this.inAppUpdateManager.requestUpdateInfo();

        updates.ResumeUpdateListener appUpdateInfoListener = new updates.ResumeUpdateListener(this);
        TaskExecutor executor = TaskExecutors.DEFAULT;
        SuccessListenerEntry listenerEntry = new SuccessListenerEntry(executor, appUpdateInfoListener);
        appUpdateInfoTask.listeners.add(listenerEntry);
        appUpdateInfoTask.notifyIfComplete();
    }

    @Override
    public void onDestroy() {
        // This uses the same guard as the exit dialog, so the interstitial and the counter are
        // reset only once; the banner is released below in any case.
        if (AdManager.mAdView != null && AdManager.staticInterstitialAd != null &&
                adDisplayCounter != -1) {

            // Only the shared interstitial reference and the counter are reset here; the banner is
            // handled by the next block.
            AdManager.staticInterstitialAd = null;
            adDisplayCounter = -1;
        }
        // The shared banner is released, so it does not keep this screen alive.
        if (AdManager.mAdView != null) {
            AdManager.mAdView.destroy();
            // Nulling the static field also stops onPause and onResume from touching a destroyed
            // view.
            AdManager.mAdView = null;
        }
        super.onDestroy();
    }

    public static void showLoading(Activity activity) {
        // Any previous dialog is dismissed and dropped first, so at most one loading dialog is
        // held at a time.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Loading Ad");
        progressDialog.setMessage("Please wait..");
        // Not cancelable, so the user cannot dismiss it during the 1000 ms delay before the ad.
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing()) {
            // Skips showing when the activity is finishing, because a dialog cannot be attached to
            // a closing window.
            if (!activity.isFinishing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * Dismisses only a dialog that is showing, then drops the static reference, so it does not
     * keep the activity alive.
     */
    public static void hideLoading(Activity activity) {
        // Safe to call when showLoading was never called or the dialog is already gone, since null
        // is checked first.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
