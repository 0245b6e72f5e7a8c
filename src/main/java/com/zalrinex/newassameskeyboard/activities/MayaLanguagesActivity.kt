/*
 * Shows a languages screen: onCreate inflates the layout, then initViews sets the title, installs
 * the toolbar as the action bar with an up arrow, and ticks two custom check boxes, while
 * onOptionsItemSelected turns the up arrow into a back action.
 */
package com.zalrinex.newassameskeyboard.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zalrinex.newassameskeyboard.R
import net.igenius.customcheckbox.CustomCheckBox

class MayaLanguagesActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var firstLanCheckBox: CustomCheckBox
    lateinit var secondLanCheckBox: CustomCheckBox


    // Layout Views
    var mToolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maya_activity_languages)
        initViews()
    }

    private fun initViews() {
        title = "Languages"
        mToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolbar)
        // The non-null assertion holds because setSupportActionBar has just installed the toolbar
        // as the action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()

        firstLanCheckBox = findViewById(R.id.checkBoxFirst)
        secondLanCheckBox = findViewById(R.id.checkBoxSecond)

        // Both boxes are ticked on every creation, and nothing in this class reads or stores their
        // state.
        firstLanCheckBox.setChecked(true)
        secondLanCheckBox.setChecked(true)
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
    }
}
