// Stand-in for the maker's approck library (com.mankirat.approck.lib.model.PurchaseModel): the
// store's product list as the app reads it.
package com.mankirat.approck.lib.model

class PurchaseModel(var productDetails: ArrayList<PurchaseDetailModel> = ArrayList()) {

    /** Periods are ISO-8601 periods such as "P1W", "P1M", "P1Y", "P3D"; "" means no free trial. */
    class PurchaseDetailModel(
        var productId: String = "",
        var price: String = "",
        var originalPrice: String = "",
        var subscriptionPeriod: String = "",
        var freeTrialPeriod: String = ""
    )
}
