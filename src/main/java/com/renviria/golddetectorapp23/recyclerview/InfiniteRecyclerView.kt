/*
 * Adapter that shows originalList repeated endlessly for a RecyclerView that must use a
 * LinearLayoutManager. The first call to onCreateViewHolder attaches a scroll listener, and each
 * scroll event may call addItem. addItem appends whole copies of originalList to list, sends an
 * analytics event per copy and notifies the inserted range. onBindViewHolder hands each row's
 * binding, item and copy index to the subclass's bindTo.
 */
package com.renviria.golddetectorapp23.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renviria.golddetectorapp23.utils.FirebaseUtils

abstract class InfiniteRecyclerView<T, B : ViewBinding>(
    val recyclerView: RecyclerView,
    private val bindingFactory: (LayoutInflater) -> B,
    var originalList: List<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as one copy of originalList and is only ever extended by whole copies, so its size
     * stays a multiple of originalList.size.
     */
    var list: MutableList<T> = arrayListOf<T>().apply { addAll(originalList) }
    private var totalItemCount = 0
    private var lastVisibleItem = 0
    /**
     * Set while addItem runs, so a call that arrives in that time returns at once instead of
     * appending again.
     */
    private var refreshing = false
    private var scrollListenerAdded = false

    // Appends further copies of originalList while the end of the list is close to being visible.
    private fun addItem() {
        if (refreshing) return
        refreshing = true
        lastVisibleItem =
            (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        totalItemCount = recyclerView.layoutManager!!.itemCount
        // Example: with 4 items, the last fully visible at position 2 and a count of 4, 2 + 2 >= 4
        // holds, so one copy is appended and the loop checks again.
        while (lastVisibleItem + 2 >= totalItemCount) {
            val oldListSize = list.size
            list.addAll(originalList)
            // One-based count of copies now held, e.g. 8 items of 4 gives 2.
            val page = list.size / originalList.size
            FirebaseUtils.sendEvent(
                recyclerView.context,
                "infinite_scroll_page_seen_${page}"
            )
            notifyItemRangeInserted(oldListSize, list.size - oldListSize)
            // Re-read after inserting so the loop stops once the end is more than two rows past
            // the last visible item.
            lastVisibleItem =
                (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            totalItemCount = recyclerView.layoutManager!!.itemCount
        }
        refreshing = false
    }

    inner class InfiniteViewHolder(val binding: B) : RecyclerView.ViewHolder(binding.root)

    /**
     * page is the zero-based copy index computed in onBindViewHolder.
     */
    abstract fun bindTo(binding: B, item: T, page: Int)

    fun createViewHolder(binding: B): InfiniteViewHolder {
        return InfiniteViewHolder(binding)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // One scroll listener for the list, added with the first view holder.
        if (!scrollListenerAdded) {
            scrollListenerAdded = true
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Runs on every scroll event, and addItem is only called when list holds whole
                    // copies.
                    if (list.size % originalList.size == 0) {
                        addItem()
                    }
                }
            })
        }
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is ignored, so every row gets a fresh binding of the same layout.
        return createViewHolder(bindingFactory(layoutInflater))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Zero-based copy index. With originalList of 4, position 5 gets page 1, unlike the count
        // sent in addItem.
        bindTo(
            (holder as InfiniteRecyclerView<T, B>.InfiniteViewHolder).binding,
            list[position],
            position / originalList.size
        )
    }
}
