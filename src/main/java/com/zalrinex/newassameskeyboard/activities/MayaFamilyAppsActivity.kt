/*
 * Shows a screen of tappable cards, and each card hands this activity to its own KeyboardLauncher
 * call. onCreate inflates the layout first, then initViews looks up 28 CardViews by id and
 * registers the activity itself as the click listener on every one. onClick then picks the
 * KeyboardLauncher method that matches the tapped card's id. initViews must run after
 * setContentView, because findViewById only searches the inflated layout.
 */
package com.zalrinex.newassameskeyboard.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.zalrinex.newassameskeyboard.R
import com.zalrinex.newassameskeyboard.utils.KeyboardLauncher

/**
 * Implementing View.OnClickListener lets this one activity instance serve as the shared listener
 * for every card. Routing then depends only on view ids in onClick, not on separate lambdas.
 */
class MayaFamilyAppsActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Assigned in initViews and then passed to setSupportActionBar. It stays null until initViews
     * runs.
     */
    var mToolbar: Toolbar? = null
    /**
     * Every card field is lateinit and assigned only in initViews. Reading one before initViews
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var cvAppAllLangKeyboard: CardView
    private lateinit var cvAppTranslator: CardView
    private lateinit var cvAppQRCode: CardView
    private lateinit var cvAppArabicKeyboard: CardView
    private lateinit var cvAppAfghanKeyboard: CardView
    private lateinit var cvAppAssameseKeyboard: CardView
    private lateinit var cvAppBanglaKeyboard: CardView
    private lateinit var cvAppBulgarianKeyboard: CardView
    private lateinit var cvAppFrenchKeyboard: CardView
    private lateinit var cvAppGermanKeyboard: CardView
    private lateinit var cvAppGeorgianKeyboard: CardView
    private lateinit var cvAppGreekKeyboard: CardView
    private lateinit var cvAppHebrewKeyboard: CardView
    private lateinit var cvAppHungarianKeyboard: CardView
    private lateinit var cvAppKazakhKeyboard: CardView
    private lateinit var cvAppKoreanKeyboard: CardView
    private lateinit var cvAppLaoKeyboard: CardView
    private lateinit var cvAppMongolianKeyboard: CardView
    private lateinit var cvAppMyanmarKeyboard: CardView
    private lateinit var cvAppNorwegianKeyboard: CardView
    private lateinit var cvAppPersianKeyboard: CardView
    private lateinit var cvAppRussianKeyboard: CardView
    private lateinit var cvAppSerbianKeyboard: CardView
    private lateinit var cvAppSpanishKeyboard: CardView
    private lateinit var cvAppSwedishKeyboard: CardView
    private lateinit var cvAppThaiKeyboard: CardView
    private lateinit var cvAppUzbekKeyboard: CardView
    private lateinit var cvAppVietnameseKeyboard: CardView

    /**
     * Needs the layout set by onCreate to be in place. It sets the title, installs the toolbar as
     * the action bar with the up arrow enabled, and then fetches and wires the cards. A new card
     * needs four matching edits: a field, a findViewById lookup here, a setOnClickListener call
     * below, and a branch in onClick.
     */
    private fun initViews() {
        title = "Family Apps"
        mToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolbar)
        // The double-bang assertion throws NullPointerException if no action bar is in place after
        // setSupportActionBar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()

        // The CardView type here is inferred from the field's declared type, while the lines below
        // spell it out. Both forms resolve the same way.
        cvAppAllLangKeyboard = findViewById(R.id.cvAppAllLangKeyboard)
        cvAppTranslator = findViewById<CardView>(R.id.cvAppTranslator)
        cvAppQRCode = findViewById<CardView>(R.id.cvAppQRCode)

        cvAppArabicKeyboard = findViewById<CardView>(R.id.cvAppArabicKeyboard)
        cvAppAfghanKeyboard = findViewById<CardView>(R.id.cvAppAfghanKeyboard)
        cvAppAssameseKeyboard = findViewById<CardView>(R.id.cvAppAssameseKeyboard)
        cvAppBanglaKeyboard = findViewById<CardView>(R.id.cvAppBanglaKeyboard)
        cvAppBulgarianKeyboard = findViewById<CardView>(R.id.cvAppBulgarianKeyboard)
        cvAppFrenchKeyboard = findViewById<CardView>(R.id.cvAppFrenchKeyboard)
        cvAppGermanKeyboard = findViewById<CardView>(R.id.cvAppGermanKeyboard)
        cvAppGeorgianKeyboard = findViewById<CardView>(R.id.cvAppGeorgianKeyboard)
        cvAppGreekKeyboard = findViewById<CardView>(R.id.cvAppGreekKeyboard)
        cvAppHebrewKeyboard = findViewById<CardView>(R.id.cvAppHebrewKeyboard)
        cvAppHungarianKeyboard = findViewById<CardView>(R.id.cvAppHungarianKeyboard)
        cvAppKazakhKeyboard = findViewById<CardView>(R.id.cvAppKazakhKeyboard)
        cvAppKoreanKeyboard = findViewById<CardView>(R.id.cvAppKoreanKeyboard)
        cvAppLaoKeyboard = findViewById<CardView>(R.id.cvAppLaoKeyboard)
        cvAppMongolianKeyboard = findViewById<CardView>(R.id.cvAppMongolianKeyboard)
        cvAppMyanmarKeyboard = findViewById<CardView>(R.id.cvAppMyanmarKeyboard)
        cvAppNorwegianKeyboard = findViewById<CardView>(R.id.cvAppNorwegianKeyboard)
        cvAppPersianKeyboard = findViewById<CardView>(R.id.cvAppPersianKeyboard)
        cvAppRussianKeyboard = findViewById<CardView>(R.id.cvAppRussianKeyboard)
        cvAppSerbianKeyboard = findViewById<CardView>(R.id.cvAppSerbianKeyboard)
        cvAppSpanishKeyboard = findViewById<CardView>(R.id.cvAppSpanishKeyboard)
        cvAppSwedishKeyboard = findViewById<CardView>(R.id.cvAppSwedishKeyboard)
        cvAppThaiKeyboard = findViewById<CardView>(R.id.cvAppThaiKeyboard)
        cvAppUzbekKeyboard = findViewById<CardView>(R.id.cvAppUzbekKeyboard)
        cvAppVietnameseKeyboard = findViewById<CardView>(R.id.cvAppVietnameseKeyboard)

        // Every card gets the same listener, so a card left out of this list stays visible but
        // does nothing when tapped, even if onClick has a branch for it.
        cvAppAllLangKeyboard.setOnClickListener(this)
        cvAppTranslator.setOnClickListener(this)
        cvAppQRCode.setOnClickListener(this)

        cvAppArabicKeyboard.setOnClickListener(this)
        cvAppAfghanKeyboard.setOnClickListener(this)
        cvAppAssameseKeyboard.setOnClickListener(this)
        cvAppBanglaKeyboard.setOnClickListener(this)
        cvAppBulgarianKeyboard.setOnClickListener(this)
        cvAppFrenchKeyboard.setOnClickListener(this)
        cvAppGermanKeyboard.setOnClickListener(this)
        cvAppGeorgianKeyboard.setOnClickListener(this)
        cvAppGreekKeyboard.setOnClickListener(this)
        cvAppHebrewKeyboard.setOnClickListener(this)
        cvAppHungarianKeyboard.setOnClickListener(this)
        cvAppKazakhKeyboard.setOnClickListener(this)
        cvAppKoreanKeyboard.setOnClickListener(this)
        cvAppLaoKeyboard.setOnClickListener(this)
        cvAppMongolianKeyboard.setOnClickListener(this)
        cvAppMyanmarKeyboard.setOnClickListener(this)
        cvAppNorwegianKeyboard.setOnClickListener(this)
        cvAppPersianKeyboard.setOnClickListener(this)
        cvAppRussianKeyboard.setOnClickListener(this)
        cvAppSerbianKeyboard.setOnClickListener(this)
        cvAppSpanishKeyboard.setOnClickListener(this)
        cvAppSwedishKeyboard.setOnClickListener(this)
        cvAppThaiKeyboard.setOnClickListener(this)
        cvAppUzbekKeyboard.setOnClickListener(this)
        cvAppVietnameseKeyboard.setOnClickListener(this)
    }

    /**
     * Dispatches on the id of the view that was tapped. A null view gives a null id, which matches
     * no branch. Because this when is a statement, an id with no branch is also ignored without
     * error. For example, tapping the Thai card delivers R.id.cvAppThaiKeyboard, and that runs
     * intentToThaiKeyboard(this).
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            // The first three branches cover the all-language keyboard, translator and QR code
            // cards. The rest each map one language keyboard card to its launcher method.
            R.id.cvAppAllLangKeyboard -> KeyboardLauncher.intentToAllLanguageKeyboard(this)
            R.id.cvAppTranslator -> KeyboardLauncher.intentToAllLanguageTranslator(this)
            R.id.cvAppQRCode -> KeyboardLauncher.intentToQrCode(this)

            R.id.cvAppArabicKeyboard-> KeyboardLauncher.intentToArabicKeyboard(this)
            R.id.cvAppAfghanKeyboard -> KeyboardLauncher.intentToAfghanKeyboard(this)
            R.id.cvAppAssameseKeyboard -> KeyboardLauncher.intentToAssameseKeyboard(this)
            R.id.cvAppBanglaKeyboard -> KeyboardLauncher.intentToBanglaKeyboard(this)
            R.id.cvAppBulgarianKeyboard -> KeyboardLauncher.intentToBulgarianKeyboard(this)
            R.id.cvAppFrenchKeyboard -> KeyboardLauncher.intentToFrenchKeyboard(this)
            R.id.cvAppGermanKeyboard -> KeyboardLauncher.intentToGermanKeyboard(this)
            R.id.cvAppGeorgianKeyboard -> KeyboardLauncher.intentToGeorgianKeyboard(this)
            R.id.cvAppGreekKeyboard -> KeyboardLauncher.intentToGreekKeyboard(this)
            R.id.cvAppHebrewKeyboard -> KeyboardLauncher.intentToHebrewKeyboard(this)
            R.id.cvAppHungarianKeyboard -> KeyboardLauncher.intentToHungarianKeyboard(this)
            R.id.cvAppKazakhKeyboard -> KeyboardLauncher.intentToKazakhKeyboard(this)
            R.id.cvAppKoreanKeyboard -> KeyboardLauncher.intentToKoreanKeyboard(this)
            R.id.cvAppLaoKeyboard -> KeyboardLauncher.intentToLaoKeyboard(this)
            R.id.cvAppMongolianKeyboard -> KeyboardLauncher.intentToMongolianKeyboard(this)
            R.id.cvAppMyanmarKeyboard -> KeyboardLauncher.intentToMyanmarKeyboard(this)
            R.id.cvAppNorwegianKeyboard -> KeyboardLauncher.intentToNorwegianKeyboard(this)
            R.id.cvAppPersianKeyboard -> KeyboardLauncher.intentToPersianKeyboard(this)
            R.id.cvAppRussianKeyboard -> KeyboardLauncher.intentToRussianKeyboard(this)
            R.id.cvAppSerbianKeyboard -> KeyboardLauncher.intentToSerbianKeyboard(this)
            R.id.cvAppSpanishKeyboard -> KeyboardLauncher.intentToSpanishKeyboard(this)
            R.id.cvAppSwedishKeyboard -> KeyboardLauncher.intentToSwedishKeyboard(this)
            R.id.cvAppThaiKeyboard -> KeyboardLauncher.intentToThaiKeyboard(this)
            R.id.cvAppUzbekKeyboard -> KeyboardLauncher.intentToUzbekKeyboard(this)
            R.id.cvAppVietnameseKeyboard -> KeyboardLauncher.intentToVietnameseKeyboard(this)
        }
    }

    /**
     * The framework calls this before any click can arrive, so every lateinit card is assigned by
     * the time onClick runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews, because findViewById only searches the content view set
        // here.
        setContentView(R.layout.maya_activity_family_apps)
        initViews()
    }
}
