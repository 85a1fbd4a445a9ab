/*
 * Opens SubscriptionActivity with plans placed in InAppManager.products and a subscription manager
 * whose billing client is set up on a bare activity, then reads the laid-out plan rows. Each row
 * shows the plan's name and its price per period, taken from ISO periods (P1W gives Week, P1M
 * gives Month, P1Y gives Year). The app_purchase_1 product's card is hidden. The last listed plan
 * with a trial starts selected, with its trial text and "Start free trial" shown. Picking a plan
 * with no trial hides the text and switches to "Subscribe now". Subscribe passes the selected
 * plan's id to Utils.buySubscription. The afterSplash extra shows close instead of back.
 */
package zc.magnifying.glass.with.light

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mankirat.approck.lib.Utils
import com.mankirat.approck.lib.iap.InAppManager
import com.mankirat.approck.lib.model.PurchaseModel.PurchaseDetailModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import zc.magnifying.glass.with.light.activity.BaseActivity
import zc.magnifying.glass.with.light.activity.SubscriptionActivity

/**
 * The size qualifier fixes the screen the plan list is laid out on, so the tests do not depend on
 * the default device size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SubscriptionActivityTest {

    @Before
    fun setUp() = resetAppState()

    /** Puts [plans] in the store and sets the subscription manager up as BaseActivity does. */
    private fun open(vararg plans: PurchaseDetailModel, extras: Intent = Intent()): SubscriptionActivity {
        // products is shared process-wide; resetAppState empties it before each test.
        InAppManager.products.addAll(plans)
        BaseActivity.inAppSubs = InAppManager("key", listOf(), "subs").apply {
            setUpBillingClient(Robolectric.buildActivity(Activity::class.java).get())
        }
        // Copies the caller's extras and points the intent at SubscriptionActivity.
        val intent = Intent(extras).setClass(RuntimeEnvironment.getApplication(), SubscriptionActivity::class.java)
        // Made visible so the RecyclerView lays out its rows; open then waits until at least one
        // row exists, since the list is filled after setup returns.
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().visible().get()
        idleUntil { activity.findViewById<RecyclerView>(R.id.recyclerPlans).childCount > 0 }
        return activity
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Returns the laid-out row at pos; it fails with a null error when that position has no bound
     * view holder.
     */
    private fun row(activity: Activity, pos: Int) =
        activity.findViewById<RecyclerView>(R.id.recyclerPlans).findViewHolderForAdapterPosition(pos)!!.itemView

    /**
     * As the assertions read them: the second field is the row price, the third the price after
     * the trial, the fourth the billing period, and the fifth the trial period, empty when there
     * is none.
     */
    private val weekly = PurchaseDetailModel("weekly", "$1", "$1", "P1W", "")
    private val monthly = PurchaseDetailModel("monthly", "$3", "$3", "P1M", "P3D")
    private val yearly = PurchaseDetailModel("yearly", "$20", "$25", "P1Y", "P1W")
    private val inApp = PurchaseDetailModel("app_purchase_1", "$9", "$9", "P1Y", "")

    @Test
    fun listsPlansPreselectsTrialAndSubscribesToTappedPlan() {
        val activity = open(weekly, monthly, inApp)
        assertEquals("Weekly", row(activity, 0).findViewById<TextView>(R.id.tx3Month).text.toString())
        assertEquals("$1/Week", row(activity, 0).findViewById<TextView>(R.id.txt3Price).text.toString())
        assertEquals("Monthly", row(activity, 1).findViewById<TextView>(R.id.tx3Month).text.toString())
        assertEquals("$3/Month", row(activity, 1).findViewById<TextView>(R.id.txt3Price).text.toString())
        assertEquals(View.GONE, row(activity, 2).findViewById<View>(R.id.cv3Month).visibility)
        // monthly is the only plan with a trial, so it starts selected, and P3D reads as "3-day".
        assertEquals("$3/Month after free 3-day trial", activity.text(R.id.txtFreeTrail))
        assertEquals("Start free trial", activity.text(R.id.btnSubscribe))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnBack).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnClose).visibility)

        row(activity, 0).findViewById<View>(R.id.cl3Month).performClick()
        // A condition that is already true makes idleUntil idle the main looper exactly once.
        idleUntil { true }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.txtFreeTrail).visibility)
        assertEquals("Subscribe now", activity.text(R.id.btnSubscribe))

        var bought: String? = null
        val buy = Utils.buySubscription
        // Wraps whatever callback is installed at this point, recording the id and still calling
        // the previous one if it is set.
        Utils.buySubscription = { bought = it; buy?.invoke(it) }
        ShadowLog.clear()
        activity.findViewById<View>(R.id.btnSubscribe).performClick()
        idleUntil { true }
        assertEquals("weekly", bought)
        // Subscribing must produce a log entry with tag "updateUI: " and message "data  false".
        assertTrue(ShadowLog.getLogs().any { it.tag == "updateUI: " && it.msg == "data  false" })

        activity.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun yearlyAndWeekTrialLastTrialPreselectedAndCloseAfterSplash() {
        // monthly and yearly both have trials; yearly is later in the list, so it is the one
        // preselected.
        val activity = open(monthly, yearly, weekly, extras = Intent().putExtra("screenChange", "afterSplash"))
        assertEquals("Yearly", row(activity, 1).findViewById<TextView>(R.id.tx3Month).text.toString())
        assertEquals("$20/Year", row(activity, 1).findViewById<TextView>(R.id.txt3Price).text.toString())
        // The trial text uses the third price, $25, while the row shows $20, and P1W reads as
        // "1-week".
        assertEquals("$25/Year after free 1-week trial", activity.text(R.id.txtFreeTrail))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnClose).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnBack).visibility)

        // Choosing weekly and then monthly shows that the trial text comes back when a trial plan
        // is picked again.
        row(activity, 2).findViewById<View>(R.id.cl3Month).performClick()
        idleUntil { true }
        row(activity, 0).findViewById<View>(R.id.cl3Month).performClick()
        idleUntil { true }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txtFreeTrail).visibility)
        assertEquals("$3/Month after free 3-day trial", activity.text(R.id.txtFreeTrail))
        assertEquals("Start free trial", activity.text(R.id.btnSubscribe))

        var bought: String? = null
        // Replaced outright here, so no earlier callback runs.
        Utils.buySubscription = { bought = it }
        activity.findViewById<View>(R.id.btnSubscribe).performClick()
        assertEquals("monthly", bought)

        activity.findViewById<View>(R.id.btnClose).performClick()
        assertTrue(activity.isFinishing)
    }
}
