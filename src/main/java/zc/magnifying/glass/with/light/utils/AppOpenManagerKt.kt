@file:JvmName("AppOpenManagerKt")

package zc.magnifying.glass.with.light.utils

/**
 * Process-wide switch checked before a foreground ad is shown. It defaults to true, so ads show
 * until a caller turns it off.
 */
private var adShow : Boolean = true

fun isAdShow() = adShow

fun setAdShow(isAdShow: Boolean) {
    adShow = isAdShow
}
