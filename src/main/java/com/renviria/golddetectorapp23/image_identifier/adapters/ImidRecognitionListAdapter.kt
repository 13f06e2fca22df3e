/*
 * Lists recognition results in a RecyclerView, showing each result's name and its score as a share
 * of a fixed total. The percentage is the item's score divided by totalScore, times 100, with two
 * decimals. remove() and update() edit the passed-in list in place and notify only the affected
 * row.
 */
package com.renviria.golddetectorapp23.image_identifier.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.renviria.golddetectorapp23.image_identifier.R
import com.renviria.golddetectorapp23.tensor_lite.model.MYMTensorFlowRecognition

class ImidRecognitionListAdapter(
    private var rowItems: MutableList<MYMTensorFlowRecognition>,
    private var totalScore: Float
) : RecyclerView.Adapter<ViewHolder>() {

    fun getItem(position: Int): MYMTensorFlowRecognition {
        return rowItems[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.imid_list_image, parent, false)
        return RecognitionViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val rowItem = getItem(position)
        val holder = viewHolder as RecognitionViewHolder

        holder.getNameView().text = rowItem.displayName
        // For example, score 0.3 with totalScore 1.2 gives 25, shown as "% 25.00". A zero total
        // yields Float division results printed as NaN or Infinity.
        holder.getScoreView().text =
            "%" + " " + String.format("%.2f", (rowItem.score / totalScore) * 100)
    }

    override fun getItemCount(): Int {
        return rowItems.size
    }

    fun remove(position: Int) {
        // Negative positions such as NO_POSITION are skipped; too-large ones throw.
        if (position < 0) return
        rowItems.removeAt(position)
        notifyItemRemoved(position)
    }

    fun update(position: Int, rowItem: MYMTensorFlowRecognition) {
        rowItems[position] = rowItem
        notifyItemChanged(position)
    }

    private inner class RecognitionViewHolder(itemLayoutView: View) :
        ViewHolder(itemLayoutView) {
        private val nameView: TextView
        private val scoreView: TextView

        init {
            nameView = itemLayoutView.findViewById(R.id.image_name_textview)
            scoreView = itemLayoutView.findViewById(R.id.image_score_textview)
        }

        fun getNameView(): TextView {
            return nameView
        }

        fun getScoreView(): TextView {
            return scoreView
        }
    }
}
