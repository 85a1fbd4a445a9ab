/*
 * Holds fixed identifiers: ad unit ID strings grouped under AdMob and, under IAP, lists of in-app
 * product and subscription IDs.
 */
package zc.magnifying.glass.with.light.utils

object Constant {
    object AdMob {
        const val APP_OPEN_ID = "YOUR_APP_OPEN_ID"
        const val INTERSTITIAL_ID = "YOUR_INTERSTITIAL_ID"
        const val INTERSTITIAL_ID_SPLASH = "YOUR_INTERSTITIAL_ID_SPLASH"
        const val BANNER_ID = "YOUR_BANNER_ID"
        const val NATIVE_ADVANCE_ID = "YOUR_NATIVE_ADVANCE_ID"
    }

    object IAP {
        /**
         * arrayListOf makes mutable lists that exist once, so a change made by any caller is seen
         * by all callers.
         */
        val INAPPPURCHASE = arrayListOf("app_purchase_1")
        val INAPPSUBSIDS = arrayListOf("YOUR_WEEKLY_SUBS_ID", "YOUR_MONTHLY_SUBS_ID", "YOUR_YEARLY_SUBS_ID")
    }
}
