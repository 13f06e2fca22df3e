/*
 * Shows saved identification history in a RecyclerView, one row per ImidHistory. Each bound row
 * gets a Glide-loaded photo, a name, a formatted date and a score. Clicks on the image, text,
 * score or delete area all go to one listener with the clicked view and the row position. The
 * listener tells the areas apart by the view it gets. remove() and update() change the list passed
 * to the constructor in place, then notify the adapter of that single position.
 */
package com.renviria.golddetectorapp23.image_identifier.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.renviria.golddetectorapp23.extensions.setOnClickListener
import com.renviria.golddetectorapp23.image_identifier.R
import com.renviria.golddetectorapp23.image_identifier.models.ImidHistory

import java.text.SimpleDateFormat
import java.util.Locale

class ImidHistoryAdapter(
    private var rowItems: MutableList<ImidHistory>,
    val listener: AdapterItemClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    fun getItem(position: Int): ImidHistory {
        return rowItems[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.imid_list_history, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(viewholder: ViewHolder, position: Int) {
        val rowItem = getItem(position)
        // The cast holds because onCreateViewHolder creates only HistoryViewHolder instances.
        val holder = viewholder as HistoryViewHolder

        // DATA caches the source bytes on disk, so revisiting rows decodes from cache rather than
        // reopening the URI.
        Glide.with(viewholder.itemView.context)
            .load(Uri.parse(rowItem.photoUriString))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(holder.getImageView())

        holder.getImageNameView().text = rowItem.imageName
        // HH is the 24-hour hour, so 14:05:09 shows as 14:05:09.
        holder.getDateView().text =
            SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(rowItem.date)
        // The stored score is shown as is, not scaled; 87.456 becomes "% 87.46". The decimal
        // separator follows the default locale.
        holder.getScoreView().text =
            "% " + String.format("%.2f", rowItem.score)
    }

    override fun getItemCount(): Int {
        return rowItems.size
    }

    /**
     * Negative positions such as RecyclerView's NO_POSITION (-1) are ignored; an index at or
     * beyond the size still throws.
     */
    fun remove(position: Int) {
        if (position < 0) return
        rowItems.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Position must be within the list, otherwise the assignment throws before any notification.
     */
    fun update(position: Int, rowItem: ImidHistory) {
        rowItems[position] = rowItem
        notifyItemChanged(position)
    }

    /**
     * Inner so the click lambda can reach the adapter's listener.
     */
    private inner class HistoryViewHolder(itemLayoutView: View) :
        ViewHolder(itemLayoutView) {
        private val imageView: ImageView
        private val imageNameView: TextView
        private val dateView: TextView
        private val scoreView: TextView

        fun getDateView(): TextView {
            return dateView
        }

        fun getImageView(): ImageView {
            return imageView
        }

        fun getImageNameView(): TextView {
            return imageNameView
        }

        fun getScoreView(): TextView {
            return scoreView
        }

        init {
            imageView = itemLayoutView.findViewById(R.id.image_imageview)
            imageNameView = itemLayoutView.findViewById(R.id.image_name_textview)
            dateView = itemLayoutView.findViewById(R.id.date_textview)
            scoreView = itemLayoutView.findViewById(R.id.score_textview)

            // Every clickable area of the row reports the clicked view and this row's position
            val clickListener = View.OnClickListener { view ->
                this@ImidHistoryAdapter.listener.onItemClick(view, absoluteAdapterPosition)
            }
            itemLayoutView.findViewById<View>(R.id.image_layout)
                .setOnClickListener("clicked_image", null, clickListener)
            itemLayoutView.findViewById<View>(R.id.text_layout)
                .setOnClickListener("clicked_text", null, clickListener)
            itemLayoutView.findViewById<View>(R.id.score_layout)
                .setOnClickListener("clicked_score", null, clickListener)
            itemLayoutView.findViewById<View>(R.id.delete_layout)
                .setOnClickListener("clicked_delete", null, clickListener)
        }
    }
}
