/*
 * Shows purchasable plans as selectable cards in a RecyclerView. loadData replaces the backing
 * list and redraws every row. Each bind builds a label and a price suffix from the product's
 * subscription period, marks the card as selected or unselected, and reports the chosen row
 * through clickListener. Selection state lives in currentPosition and alreadySelectedPosition;
 * tapping a card updates both and forces a full rebind. The product with id "app_purchase_1" is
 * collapsed instead of shown.
 */
package zc.magnifying.glass.with.light.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mankirat.approck.lib.model.PurchaseModel
import zc.magnifying.glass.with.light.R
import zc.magnifying.glass.with.light.databinding.ItemPlansBinding

class PlansAdapter: RecyclerView.Adapter<PlansAdapter.ViewHolder>() {
    private var productList = ArrayList<PurchaseModel.PurchaseDetailModel>()
    /**
     * Row highlighted after the user taps a card; -1 until the first tap.
     */
    var currentPosition = -1
    /**
     * -1 means no tap has happened yet, so free-trial rows are highlighted; a tap sets it to -2,
     * and after that only currentPosition is highlighted.
     */
    var alreadySelectedPosition = -1
    /**
     * Receives the adapter position of the chosen plan, both on a tap and when a free-trial row is
     * preselected during binding.
     */
    var clickListener: ((Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(productList: ArrayList<PurchaseModel.PurchaseDetailModel>) {
        // Clearing and then adding copies the entries into the adapter's own list, so later edits
        // to the caller's list do not change the rows.
        this.productList.clear()
        this.productList.addAll(productList)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPlansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.apply {
            val data = productList[position]
            if (data.productId != "app_purchase_1") {

                // The unit is the part of the period after the first two characters (e.g. "M", "W")
                val duration = productList[position].subscriptionPeriod?.substring(2)


                // For example, "P1M" gives "M", so "Monthly", and "P1W" gives "Weekly"; any other
                // value, including "P1Y" or a null period, gives "Yearly".
                val durationLabel = if (duration == "M") "Monthly"
                else if (productList[position].subscriptionPeriod?.substring(2) == "W") "Weekly"
                else "Yearly"

                val subscriptionPeriod: String
                if (durationLabel == "Monthly") {
                    subscriptionPeriod = "Month"
                } else if (durationLabel == "Yearly") {
                    subscriptionPeriod = "Year"
                } else {
                    subscriptionPeriod = "Week"
                }
                // For example, price "4.99" on a monthly plan shows "4.99/Month".
                txt3Price.text = "${data.price}/$subscriptionPeriod"

                // Until the user picks a plan, plans with a free trial are preselected
                if(alreadySelectedPosition == -1) {
                    if (data.freeTrialPeriod != "") {

                        cl3Month.setBackgroundResource(R.drawable.bg_selected_premium)
                        // Reports the preselected row as if it had been tapped, so the host learns
                        // the default choice; this repeats on every bind while
                        // alreadySelectedPosition is -1.
                        clickListener?.invoke(position)

                    } else {
                        cl3Month.setBackgroundResource(R.drawable.bg_unselected_premium)
                    }
                }
                else {
                    if(currentPosition == position){
                        cl3Month.setBackgroundResource(R.drawable.bg_selected_premium)
                    }
                    else{
                        cl3Month.setBackgroundResource(R.drawable.bg_unselected_premium)
                    }
                }

                tx3Month.text = durationLabel
                cl3Month.setOnClickListener {
                    // Leaves preselection mode for good, so the next rebind highlights only the
                    // tapped row and no longer reports free-trial rows.
                    alreadySelectedPosition = -2
                    currentPosition = position
                    // A full rebind is needed because the previously highlighted row must be
                    // redrawn as unselected.
                    notifyDataSetChanged()
                    clickListener?.invoke(position)
                }
            } else {
                cv3Month.visibility = View.GONE
            }


        }
    }

    override fun getItemCount(): Int = productList.size

    class ViewHolder(val binding: ItemPlansBinding) : RecyclerView.ViewHolder(binding.root)

}
