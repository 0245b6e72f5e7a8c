/*
 * Shows the premium purchase screen: initViews binds the toolbar, price labels, terms link and two
 * purchase buttons, fills the prices from the shared companion strings, and registers the activity
 * as click listener for the link and buttons. onClick then routes each tap by view id, either to
 * the AppBillingHelper made in initViews or to a browser for the terms page, and the toolbar's up
 * arrow acts as back.
 */
package com.zalrinex.newassameskeyboard.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zalrinex.newassameskeyboard.R
import com.zalrinex.newassameskeyboard.utils.AppBillingHelper

class MayaPremiumActivity : AppCompatActivity(), View.OnClickListener {
    // Layout Views
    private lateinit var purchaseHelper: AppBillingHelper
    var mToolbar: Toolbar? = null

    private lateinit var priceOneMonth : TextView
    private lateinit var priceLifeTime : TextView

    private lateinit var tvTermsLink : TextView

    private lateinit var btnPurchaseMonthly : TextView
    private lateinit var btnPurchaseLifeTime : TextView

    companion object {
        /**
         * Shared by every instance and starting at "0"; initViews copies these values into the
         * labels once, so a later change only shows when the screen is created again.
         */
        var priceOneMonthString = "0"
        var priceLifeTimeString = "0"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maya_activity_premium)
        initViews()
    }

    private fun initViews() {
        title = "Premium Version"
        mToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        // Created before the listeners are registered, so the lateinit helper is set by the time
        // onClick can use it for either purchase button.
        purchaseHelper = AppBillingHelper(this)

        priceOneMonth = findViewById(R.id.priceOneMonth)
        priceLifeTime = findViewById(R.id.priceLifeTime)
        tvTermsLink = findViewById(R.id.tvTermsLink)
        btnPurchaseMonthly = findViewById(R.id.btnPurchaseMonthly)
        btnPurchaseLifeTime = findViewById(R.id.btnPurchaseLifeTime)

        priceOneMonth.text = priceOneMonthString
        priceLifeTime.text = priceLifeTimeString


        tvTermsLink.setOnClickListener(this)
        btnPurchaseMonthly.setOnClickListener(this)
        btnPurchaseLifeTime.setOnClickListener(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View?) {
        // A null view or any other id matches no branch, so such a tap does nothing.
        when (view?.id) {
            R.id.btnPurchaseMonthly -> {
                purchaseHelper.purchaseOneMonthSubscribed()
            }

            R.id.btnPurchaseLifeTime -> {
                purchaseHelper.purchaseAdsPlan()
            }

            R.id.tvTermsLink -> {
                goToSubTermsConditions()
            }

        }
    }

    private fun goToSubTermsConditions() {
        // The URL comes from a string resource; any exception while parsing or starting the view
        // intent, such as no app able to open it, is caught and dropped, leaving the user on this
        // screen.
        try {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.subscription_privacy_policy))
            )
            startActivity(browserIntent)
        } catch (e: Exception) {
        }
    }
}
