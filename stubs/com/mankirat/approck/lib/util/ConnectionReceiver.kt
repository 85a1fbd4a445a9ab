// Stand-in for the maker's approck library (com.mankirat.approck.lib.util.ConnectionReceiver):
// a connectivity-change receiver that tells one static listener whether the device is connected.
package com.mankirat.approck.lib.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mankirat.approck.lib.Utils

class ConnectionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        listener?.onNetworkChange(Utils.isConnected(context))
    }

    interface ReceiverListener {
        fun onNetworkChange(isConnected: Boolean)
    }

    companion object {
        private var listener: ReceiverListener? = null

        fun setInternetListener(listener: ReceiverListener?) {
            this.listener = listener
        }
    }
}
