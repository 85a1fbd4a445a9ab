/*
 * Builds an UpdateManager for an activity only through builder; mode stores an integer and returns
 * the same instance, so calls can be chained.
 */
package zc.magnifying.glass.with.light.inappupdate

import android.app.Activity

class UpdateManager private constructor(private val activity: Activity) {
    private var mode = 0

    fun mode(mode: Int): UpdateManager {
        this.mode = mode
        return this
    }

    companion object {
        fun builder(activity: Activity) = UpdateManager(activity)
    }
}
