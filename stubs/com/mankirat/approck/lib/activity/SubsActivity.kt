// Stand-in for the maker's approck library (com.mankirat.approck.lib.activity.SubsActivity): the
// subscription screen, reduced to a text and a Close button. It never sells anything; closing it
// (button or Back) runs the callback and finishes.
package com.mankirat.approck.lib.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mankirat.approck.lib.model.PurchaseModel

class SubsActivity : AppCompatActivity() {

    companion object {
        var purchaseModel: PurchaseModel? = null
        var selectedSubs: String? = null
        var callback: (() -> Unit)? = null
    }

    private var closed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val text = TextView(this)
        text.text = "Subscriptions are not available."
        val close = Button(this)
        close.text = "Close"
        close.setOnClickListener { close() }
        layout.addView(text)
        layout.addView(close)
        setContentView(layout)
    }

    override fun onBackPressed() {
        close()
    }

    private fun close() {
        if (closed) return
        closed = true
        callback?.invoke()
        finish()
    }
}
