/*
 * Lists the answer choices for a question, one row per OptionBean, styling each row from the
 * bean's checked flag and status code. The adapter keeps the list it was given and reads it again
 * on every bind, so changes to those beans appear once the adapter is notified. Taps go to one
 * optional listener, which receives the row view, its position and its bean.
 */
package com.pridaren.realm_of_eternity.answer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridaren.realm_of_eternity.answer.R
import com.pridaren.realm_of_eternity.answer.bean.OptionBean
import com.pridaren.realm_of_eternity.answer.util.ColorUtil

import java.util.ArrayList

class AnswerOptionsAdapter(val context: Context, private val data: ArrayList<OptionBean>) :
    RecyclerView.Adapter<AnswerOptionsAdapter.OptionViewHolder>() {
    private var mItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_answer_option, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // Both branches set the background and the text colour, because a recycled holder would
        // otherwise keep the look of the option it showed before.
        if (data[position].checked) {
            holder.tvContent.setBackgroundResource(R.drawable.shape_answer_item_sel)
            holder.tvContent.setTextColor(ColorUtil.getColor(context, R.color.white))
        } else {
            holder.tvContent.setBackgroundResource(R.drawable.shape_answer_item)
            holder.tvContent.setTextColor(ColorUtil.getColor(context, R.color.text_option_normal))
        }

        // Status 0 hides the icon with INVISIBLE rather than GONE, so the row keeps its layout and
        // the text does not shift. Status 1 shows the correct icon and status 2 the wrong icon.
        if (data[position].status == 0) {
            holder.ivStatus.visibility = View.INVISIBLE
        } else {
            holder.ivStatus.visibility = View.VISIBLE
        }

        if (data[position].status == 1) {
            holder.ivStatus.setImageResource(R.mipmap.icon_answer_correct)
        } else if (data[position].status == 2) {
            holder.ivStatus.setImageResource(R.mipmap.icon_answer_wrong)
        }

        holder.tvContent.text = data[position].content

        // The listener is set again on each bind, so it reports the position and bean this holder
        // currently shows. With no listener registered, a tap does nothing.
        holder.itemView.setOnClickListener {
            if (mItemClickListener != null) {
                mItemClickListener!!.onItemClick(
                    it, position, data[position]
                )
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, item: OptionBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mItemClickListener = listener
    }

    class OptionViewHolder(contentView: View) : RecyclerView.ViewHolder(contentView) {
        var tvContent: TextView
        val ivStatus: ImageView


        init {
            tvContent = contentView.findViewById(R.id.tvContent)
            ivStatus = contentView.findViewById(R.id.ivStatus)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
