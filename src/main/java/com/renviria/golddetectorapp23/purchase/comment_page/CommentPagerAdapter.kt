/*
 * Feeds the comments array to a RecyclerView-based pager: the item count is the array's length,
 * each page is inflated from one layout with full-size params, and a bound page is filled from
 * comments[position]. Views are looked up by id on every bind and skipped when absent, so a page
 * layout without, say, the date view still binds. The holder keeps no view references of its own.
 */
package com.renviria.golddetectorapp23.purchase.comment_page

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renviria.golddetectorapp23.purchase.R

/**
 * One page per store comment for the paywall's ViewPager2: name, stars, text and date on a card
 * tinted with cardBgColor when one is given.
 */
class CommentPagerAdapter(
    private val activity: FragmentActivity,
    private val comments: Array<out StoreComment>,
    private val cardBgColor: ColorStateList?
) : RecyclerView.Adapter<CommentPagerAdapter.CommentViewHolder>() {

    class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The five star views in order; star i (counting from 0) shows when i < stars.
     */
    private val starIds = intArrayOf(
        R.id.subs_comment_star1, R.id.subs_comment_star2, R.id.subs_comment_star3,
        R.id.subs_comment_star4, R.id.subs_comment_star5
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        /**
         * Not attached here; the RecyclerView adds the page itself.
         */
        val view = LayoutInflater.from(activity).inflate(R.layout.subs_layout_comment_page, parent, false)
        // ViewPager2 pages must fill the pager.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return CommentViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = comments[position]
        holder.itemView.findViewById<TextView>(R.id.subs_comment_name)?.text = comment.name
        holder.itemView.findViewById<TextView>(R.id.subs_comment_comment)?.text = comment.comment
        holder.itemView.findViewById<TextView>(R.id.subs_comment_date)?.text = comment.date
        // For stars 3, stars 0..2 are visible and 3..4 invisible; INVISIBLE keeps their space so
        // the row does not shift. Above 5 all show, 0 or less none.
        starIds.forEachIndexed { i, id ->
            holder.itemView.findViewById<View>(id)?.visibility = if (i < comment.stars) View.VISIBLE else View.INVISIBLE
        }
        // cardBgColor is fixed for the adapter's life, so a recycled page never keeps a different
        // tint.
        cardBgColor?.let { holder.itemView.findViewById<View>(R.id.subs_comment_background)?.backgroundTintList = it }
    }

    override fun getItemCount(): Int = comments.size
}
