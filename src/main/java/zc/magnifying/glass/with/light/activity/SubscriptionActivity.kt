/*
 * Shows the subscription plans in a list, lets the user pick one, and starts the purchase for the
 * picked product id. The plans come from the product list in inAppSubs. onCreate fills the adapter
 * and preselects a free-trial plan, and the click listener and setFreeTrialData keep subsID, the
 * trial text and the button label in step. Whichever of these last set subsID decides what the
 * subscribe button passes to Utils.buySubscription.
 */
package zc.magnifying.glass.with.light.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.mankirat.approck.lib.Utils
import com.mankirat.approck.lib.model.PurchaseModel
import zc.magnifying.glass.with.light.R
import zc.magnifying.glass.with.light.adapter.PlansAdapter
import zc.magnifying.glass.with.light.databinding.ActivitySubscriptionssBinding

class SubscriptionActivity : BaseActivity() {
    override var className: String = "SubscriptionActivity"
    /**
     * Product id handed to the purchase call; it stays empty until the preselection loop or a tap
     * sets it.
     */
    private var subsID: String = ""
    private var detailData: PurchaseModel.PurchaseDetailModel? = null
    private lateinit var adapter: PlansAdapter
    private lateinit var binding: ActivitySubscriptionssBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionssBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var purchaseModel: PurchaseModel? = null

        // If reading the product list throws, the screen finishes and shows a toast, but onCreate
        // still runs on with a null list, so no plans load.
        try {
            purchaseModel = inAppSubs?.allProductList
        } catch (e: Exception) {
            finish()
            Toast.makeText(
                this@SubscriptionActivity,
                "Please login google account",
                Toast.LENGTH_SHORT
            ).show()

        }
        val list = purchaseModel?.productDetails
        adapter = PlansAdapter()
        binding.recyclerPlans.adapter = adapter
        // pos indexes the same list given to the adapter. A plan with a trial period shows the
        // trial text; any other plan hides it and restores the plain subscribe label.
        adapter.clickListener = { pos ->
            subsID = list?.get(pos)?.productId.toString()

            if (list?.get(pos)?.freeTrialPeriod != "") {
                binding.txtFreeTrail.visibility = View.VISIBLE
                setFreeTrialData(list?.get(pos))
            } else {
                binding.txtFreeTrail.visibility = View.GONE
                binding.btnSubscribe.text=resources.getString(R.string.subscribe_now)
            }
        }

        if (list != null) {
            adapter.loadData(list)
        }
        if (!list.isNullOrEmpty()) {
            log("list not empty")
            // Each trial plan overwrites the one before it, so the last plan with a trial period
            // ends up preselected.
            for (i in list.indices) {
                if (list[i].freeTrialPeriod != "") {
                    detailData = list[i]
                    subsID = detailData?.productId.toString()
                    setFreeTrialData(detailData)
                    log(detailData?.productId.toString())
                }
            }
        }
        // When opened after the splash screen the user gets a close button; from anywhere else, a
        // back button.
        if (intent.getStringExtra("screenChange") == "afterSplash") {
            binding.btnClose.visibility = View.VISIBLE
            binding.btnBack.visibility = View.GONE
        } else {
            binding.btnClose.visibility = View.GONE
            binding.btnBack.visibility = View.VISIBLE
        }
        binding.btnSubscribe.setOnClickListener { Utils.buySubscription?.invoke(subsID) }
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnClose.setOnClickListener { finish() }

    }

    /**
     * Reads the unit from the character after the first two. For example, subscriptionPeriod "P1M"
     * gives "Month" and freeTrialPeriod "P3D" gives "3-day". An unmatched subscription unit falls
     * back to "Year", while an unmatched trial unit leaves the word blank.
     */
    private fun setFreeTrialData(detailData: PurchaseModel.PurchaseDetailModel?) {
        var subscriptionPeriod = ""
        var freeTrialPeriod = ""
        if (detailData?.subscriptionPeriod?.substring(2) == "M") {
            subscriptionPeriod = "Month"
        } else if (detailData?.subscriptionPeriod?.substring(2) == "W") {
            subscriptionPeriod = "Week"
        } else {
            subscriptionPeriod = "Year"
        }

        if (detailData?.freeTrialPeriod?.substring(2) == "D") {
            freeTrialPeriod = "day"
        } else if (detailData?.freeTrialPeriod?.substring(2) == "W") {
            freeTrialPeriod = "week"
        }
        val after = resources.getString(R.string.after_free)
        val trial = resources.getString(R.string.trial)
        binding.txtFreeTrail.text =
            "${detailData?.originalPrice}/$subscriptionPeriod $after ${
                detailData?.freeTrialPeriod?.substring(
                    1,
                    2
                )
            }-$freeTrialPeriod $trial"
        binding.btnSubscribe.text=resources.getString(R.string.start_free_trail)
    }
}
