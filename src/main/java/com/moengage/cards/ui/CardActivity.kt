/*
 * Hosts the card list screen: it resolves which SDK instance to use from the launching intent,
 * sets up a toolbar with an Up button, and places a card list fragment in the container. onCreate
 * must run first, because it assigns sdkInstance, which every other lifecycle callback reads to
 * log through that instance's logger.
 */
package com.moengage.cards.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.factory.InstanceManager
import cards.ui.CardListFragment
import androidx.appcompat.app.AppCompatActivity
import logging.Logger3
import sdk.SdkInstance

/*
 * Activity to show the List of Card List Fragment.
 */
class CardActivity : AppCompatActivity() {

    val tag = "CardsUI_2.0.2_CardActivity"

    /**
     * Assigned in onCreate before any other callback reads it; if no instance can be resolved,
     * onCreate throws instead.
     */
    lateinit var sdkInstance: SdkInstance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.card_activity)

        // A missing extras bundle, a missing key or an empty value all become "", and "" selects
        // the default instance below.
        val instanceId = intent.extras?.getString("moe_app_id", "") ?: ""

        // For example, an intent without the extra uses InstanceManager.defaultInstance, while
        // "abc" uses getInstance("abc"); either lookup returning null throws
        // IllegalStateException.
        sdkInstance = if (instanceId.isEmpty()) {
            InstanceManager.defaultInstance ?: throw IllegalStateException("Either pass instance Id or initialise default Instance")
        } else {
            InstanceManager.getInstance(instanceId) ?: throw IllegalStateException("SDK not initialised with given App-id")
        }

        Logger3.log(sdkInstance.logger, 0, { "$tag onCreate() : " }, 3)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        with(supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setDisplayShowHomeEnabled(true)
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The fragment receives the resolved instance's own id rather than the raw extra, so when
        // no id was passed it still gets the default instance's id.
        val appId = sdkInstance.instanceMeta.instanceId
        val fragment: Fragment = CardListFragment()
        val arguments = Bundle()
        arguments.putString("moe_app_id", appId)
        fragment.arguments = arguments
        fragmentTransaction.replace(R.id.container, fragment, null)
        fragmentTransaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger3.log(sdkInstance.logger, 0, { "$tag onDestroy() : " }, 3)
    }

    override fun onPause() {
        super.onPause()
        Logger3.log(sdkInstance.logger, 0, { "$tag onPause() : " }, 3)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Logger3.log(sdkInstance.logger, 0, { "$tag onRestoreInstanceState() : " }, 3)
    }

    override fun onResume() {
        super.onResume()
        Logger3.log(sdkInstance.logger, 0, { "$tag onResume() : " }, 3)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Logger3.log(sdkInstance.logger, 0, { "$tag onSaveInstanceState() : " }, 3)
    }

    override fun onStart() {
        super.onStart()
        Logger3.log(sdkInstance.logger, 0, { "$tag onStart() : " }, 3)
    }

    override fun onStop() {
        super.onStop()
        Logger3.log(sdkInstance.logger, 0, { "$tag onStop() : " }, 3)
    }

    /**
     * The toolbar's Up arrow acts like Back, and returning true reports the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
