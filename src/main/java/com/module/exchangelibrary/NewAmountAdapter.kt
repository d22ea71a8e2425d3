/*
 * Shows a list of withdrawal amounts in a RecyclerView, each row giving the amount with the coin
 * unit from resources and a tip line. Rows come from setData, or from setSmallwithdrawalsData,
 * which keeps one special entry at the front. setPossessCoin supplies the balance that each bind
 * compares with the row's coinAmount. A row the balance covers, with times above zero, is styled
 * as exchangeable and calls check on the RewardManager controller. Clicks pass the row's adapter
 * position and its AmountType to the registered OnItemClickListener.
 */
package com.module.exchangelibrary

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.sign.RewardManager
import app.base.util.dp
import app.ui.view.drawable.DrawableFactory
import com.ioaogoasdf.data.AmountType
import com.ioaogoasdf.data.SmallwithdrawalsData
import com.module.gamevaluelibrary.data.GameNewPlayerAward

class NewAmountAdapter(private val context: Context) : RecyclerView.Adapter<NewAmountAdapter.ViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null
    private val amountTypes = mutableListOf<AmountType>()
    private val threeDayAwards = mutableListOf<GameNewPlayerAward.Award.AwardX>()
    /**
     * Balance that onBindViewHolder compares with each row's coinAmount; setting it rebinds all
     * rows.
     */
    private var possessCoin = 0
    /**
     * Position compared with each bound row to set its selected state; -1, which reset restores,
     * matches no row.
     */
    private var currentSelect: Int = -1
    /**
     * Set once the row at idx 0 is first bound, so that bind's extra check runs only once; reset
     * does not clear it.
     */
    private var isInit = false

    companion object

    /**
     * 重置数据
     *
     */
    fun reset() {
        possessCoin = 0
        currentSelect = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return amountTypes.size
    }

    override fun getItemViewType(position: Int): Int {
        return 2
    }

    fun setSmallwithdrawalsData(amountType: AmountType) {

        // If the front row is already a SmallwithdrawalsResp it is replaced; otherwise the new
        // item is inserted at index 0, so repeated calls keep only one such row there.
        if (this.amountTypes.size > 0 && this.amountTypes[0] is SmallwithdrawalsData.SmallwithdrawalsResp) {
            this.amountTypes.removeAt(0)
            this.amountTypes.add(0, amountType)
        } else {
            this.amountTypes.add(0, amountType)
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.new_amount_item, null)
        return ViewHolder(view)
    }

    fun setData(list: List<AmountType>?) {
        // A null or empty list is ignored and the current rows stay shown.
        if (list != null && list.isNotEmpty()) {
            amountTypes.clear()
            amountTypes.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun setPossessCoin(coin: Int) {
        possessCoin = coin
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // Index into amountTypes, offset by the size of threeDayAwards.
        val idx = position - threeDayAwards.size
        if (getItemViewType(position) == 2) {
            val amountType = amountTypes[idx]
            holder.setMoney(amountType.amount.toString() + getCoinUnitText())

            // Tips are chosen in order: sign-in days first, then amounts up to 5, then a share
            // estimate; e.g. amount 20 with needSignDay 0 gives 100 / 20 = 5, so 接近5%人完成.
            if (amountType.needSignDay > 0) {
                holder.setTip("连续签到${amountType.needSignDay}天")
            } else if (amountType.amount <= 5) {
                holder.setTip("每天提现")
            } else {
                if (amountType.amount >= 100) {
                    holder.setTip("接近1%人完成")
                } else {
                    holder.setTip("接近${(100 / amountType.amount.toInt())}%人完成")
                }
            }

            // Exchangeable needs both enough coins and times above zero; the click handler gates
            // its check on the same test.
            if (possessCoin >= amountType.coinAmount && amountType.times > 0) {
                holder.setExchangable(true)
                RewardManager.getInstance().getController()!!.check()
            } else {
                holder.setExchangable(false)
            }

            holder.itemView.setOnClickListener {
                if (possessCoin >= amountType.coinAmount && amountType.times > 0) {
                    RewardManager.getInstance().getController()!!.check()
                }
                // The listener receives the row's position with its amount.
                this.onItemClickListener?.onItemClick(holder.bindingAdapterPosition, amountType)
            }

            if (!isInit && idx == 0) {
                // Unlike the test above, this one ignores times.
                if (possessCoin >= amountType.coinAmount) {
                    RewardManager.getInstance().getController()!!.check()
                }
            }
            if (!isInit && idx == 0)
                isInit = true

        }
        holder.itemView.isSelected = position == currentSelect
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    fun getOnItemClickListener():OnItemClickListener? {
        return onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, amountType: AmountType)
    }

    fun setThreeDayData(awards: List<GameNewPlayerAward.Award.AwardX>) {
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        private val unselDrawable = DrawableFactory.roundRect(
            Color.parseColor("#FFFFFFFF"),
            8f.dp
        )
        private val selDrawable = DrawableFactory.strokeRoundRect(
            Color.parseColor("#FFFFFFFF"),
            8f.dp,
            1.dp,
            Color.parseColor("#FFFFC648")
        )

        fun setMoney(money: String) {
            itemView.findViewById<TextView>(R.id.amount_txt_title).text = money
        }

        fun setTip(tip: String) {
            itemView.findViewById<TextView>(R.id.amount_txt_tip).text = tip
        }

        /**
         * Exchangeable rows get dark text on the yellow-stroked background, others grey text on
         * the plain rounded one.
         */
        fun setExchangable(isExchangable: Boolean) {
            if (isExchangable) {
                itemView.findViewById<TextView>(R.id.amount_txt_title).setTextColor(Color.parseColor("#FF333333"))
                itemView.background = selDrawable
            } else {
                itemView.findViewById<TextView>(R.id.amount_txt_title).setTextColor(Color.parseColor("#FF999999"))
                itemView.background = unselDrawable
            }
        }
    }


    private fun getCoinUnitText(): String {
        return context.getString(R.string.money_sdk_unit)
    }
}
