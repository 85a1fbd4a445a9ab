/*
 * Robolectric tests of BaseActivity's shared behaviour, run through MainActivity. They cover a
 * connectivity broadcast that dismisses the internet dialog in Utils and sets billing up once, the
 * ConnectionReceiver living as long as its activity, the purchase callback moving from in-app
 * products to subscriptions, and the remove-ads button following each premium source.
 * BaseActivity.inAppManager, BaseActivity.inAppSubs and StartActivity.isSplashEnd are shared
 * across activities, so the tests set them back to null or false after use.
 */
package zc.magnifying.glass.with.light

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import com.mankirat.approck.lib.Utils
import com.mankirat.approck.lib.admob.AdMobUtil
import com.mankirat.approck.lib.iap.InAppManager
import com.mankirat.approck.lib.util.ConnectionReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import zc.magnifying.glass.with.light.activity.BaseActivity
import zc.magnifying.glass.with.light.activity.MainActivity
import zc.magnifying.glass.with.light.activity.StartActivity
import zc.magnifying.glass.with.light.utils.Constant

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    @Before
    fun setUp() = resetAppState()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun removeAds(activity: Activity) = activity.findViewById<View>(R.id.imgRemoveAds)

    private fun connect(activity: Activity) {
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        // Marks the shadow ConnectivityManager as connected over Wi-Fi before the broadcast, so
        // the receiver reads an online state.
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED
            )
        )
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // idle lets the broadcast, and the work it posts, finish before the caller asserts.
        idle()
    }

    @Test
    fun reconnectDismissesDialogSetsBillingUpOnceAndReportsEvents() {
        val activity = main()
        Utils.internetDialog(activity) {}
        // The !! requires internetDialog to have stored its dialog in Utils.alertDialog.
        val dialog = Utils.alertDialog!!
        connect(activity)
        assertFalse(dialog.isShowing)
        // Reconnecting both hides the dialog and clears the stored reference.
        assertNull(Utils.alertDialog)
        val manager = BaseActivity.inAppManager
        assertNotNull(manager)
        assertEquals(Constant.AdMob.INTERSTITIAL_ID, AdMobUtil.adMobIds.interstitialId)
        // Billing answered unpaid for in-app products, so subscriptions were checked next.
        assertNull(manager!!.allProductList)
        assertNotNull(BaseActivity.inAppSubs!!.allProductList)
        assertEquals(View.VISIBLE, removeAds(activity).visibility)

        connect(activity)
        // A second reconnect keeps the same instance, so billing is set up only on the first
        // reconnect.
        assertSame(manager, BaseActivity.inAppManager)

        ShadowLog.clear()
        activity.appOpenAd.loadAppOpenSplash(activity)
        idle()
        // The failed load is reported through FirebaseAnalytics, which shows up here as a log line
        // naming ad_load_error.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("name=ad_load_error") })
    }

    @Test
    fun connectionReceiverLastsAsLongAsItsActivity() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = shadowOf(controller.get().application)
        fun registered() = app.registeredReceivers.count { it.broadcastReceiver is ConnectionReceiver }
        // setup registers exactly one ConnectionReceiver on the application, and destroy
        // unregisters it.
        assertEquals(1, registered())
        controller.pause().stop().destroy()
        assertEquals(0, registered())
    }

    @Test
    fun firstFalseResultSwitchesToSubscriptionsAndNextUpdatesUi() {
        val activity = main()
        val inApp = InAppManager("key", Constant.IAP.INAPPPURCHASE, "inapp")
        inApp.setUpBillingClient(activity)
        BaseActivity.inAppManager = inApp
        removeAds(activity).visibility = View.GONE

        // Invoking the stored callback with false runs synchronously: the in-app manager's product
        // list stays null and the subscription manager's list is filled before the next assert.
        Utils.purchaseCallback!!.invoke(false)
        assertNull(inApp.allProductList)
        assertNotNull(BaseActivity.inAppSubs!!.allProductList)
        // The button's visibility has not changed yet, so the UI update is posted to the main
        // looper; the idle below applies it.
        assertEquals(View.GONE, removeAds(activity).visibility)

        idle()
        assertEquals(View.VISIBLE, removeAds(activity).visibility)
    }

    @Test
    fun premiumFromSplashOrEitherManagerHidesRemoveAds() {
        assertEquals(View.VISIBLE, removeAds(main()).visibility)

        // Each premium source is switched on alone and reset before the next main(), so every GONE
        // comes from that one source.
        StartActivity.isSplashEnd = true
        assertEquals(View.GONE, removeAds(main()).visibility)
        StartActivity.isSplashEnd = false

        BaseActivity.inAppManager = InAppManager("key", listOf(), "inapp").apply { purchased = true }
        assertEquals(View.GONE, removeAds(main()).visibility)
        BaseActivity.inAppManager = null

        BaseActivity.inAppSubs = InAppManager("key", listOf(), "subs").apply { purchased = true }
        assertEquals(View.GONE, removeAds(main()).visibility)
        BaseActivity.inAppSubs = null

        val activity = main()
        // A true purchase result keeps the button hidden.
        Utils.purchaseCallback!!.invoke(true)
        assertEquals(View.GONE, removeAds(activity).visibility)
    }
}
