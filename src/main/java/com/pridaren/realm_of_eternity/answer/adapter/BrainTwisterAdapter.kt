/*
 * Shows numbered question cells, one per QuestionStateBean, with a background that marks each
 * question as unlocked or locked. The adapter keeps its own list: setList copies new items into it
 * and redraws every cell. Taps go to one optional listener along with the cell view, position and
 * bean.
 */
package com.pridaren.realm_of_eternity.answer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pridaren.realm_of_eternity.answer.R
import com.pridaren.realm_of_eternity.answer.bean.QuestionStateBean

import java.util.ArrayList

class BrainTwisterAdapter(val context: Context, private val data: ArrayList<QuestionStateBean>) :
    RecyclerView.Adapter<BrainTwisterAdapter.QuestionBankViewHolder>() {
    private var mItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionBankViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_brain_twister, parent, false)
        return QuestionBankViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuestionBankViewHolder, position: Int) {
        // The number is converted to text because setText with an Int would be read as a string
        // resource id.
        holder.tvNumber.text = data[position].number.toString()

        if (data[position].unlocked){
            holder.tvNumber.setBackgroundResource(R.mipmap.bg_brain_twister_unlocked)
        }else{
            holder.tvNumber.setBackgroundResource(R.mipmap.bg_brain_twister_locked)
        }

        holder.itemView.setOnClickListener {
            // Taps are ignored until a listener has been registered.
            if (mItemClickListener != null) {
                mItemClickListener!!.onItemClick(
                    it, position, data[position]
                )
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, item: QuestionStateBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mItemClickListener = listener
    }

    class QuestionBankViewHolder(private val contentView: View) : RecyclerView.ViewHolder(contentView) {
        val tvNumber: TextView = contentView.findViewById(R.id.tvNumber)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setList(newData: ArrayList<QuestionStateBean>){
        // ArrayList equality compares elements in order, so the copy runs only when the contents
        // differ. This also skips the case where newData is this same list, which clear would
        // otherwise empty before addAll.
        if (data!=newData){
            data.clear()
            data.addAll(newData)
            notifyDataSetChanged()
        }
    }

}
