// Stand-in for the maker's approck library (com.mankirat.approck.lib.iap.InAppManager): the
// billing client. There is no store here, so it always answers "not paid", later, on the main
// thread, as a real billing connection does.
package com.mankirat.approck.lib.iap

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.mankirat.approck.lib.Utils
import com.mankirat.approck.lib.model.PurchaseModel

class InAppManager(
    val key: String,
    val productIds: List<String>,
    val type: String
) {
    companion object {
        /** Products the store would list; empty unless a test puts some in. */
        var products: ArrayList<PurchaseModel.PurchaseDetailModel> = ArrayList()
    }

    /** Nothing in the app sets this; a test may. */
    var purchased: Boolean = false

    private var connected = false

    fun isPurchased(): Boolean = purchased

    /** The store's products once the client is set up, null before. */
    val allProductList: PurchaseModel?
        get() = if (connected) PurchaseModel(ArrayList(products)) else null

    fun setUpBillingClient(activity: Activity) {
        connected = true
        answerUnpaid()
    }

    fun purchase(activity: Activity, productId: String) {
        answerUnpaid()
    }

    fun disconnectConnection() {
        connected = false
    }

    private fun answerUnpaid() {
        Handler(Looper.getMainLooper()).post { Utils.purchaseCallback?.invoke(false) }
    }
}
