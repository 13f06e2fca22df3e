/*
 * Shows purchasable subscription products as rows in a RecyclerView, building each row from one of
 * two lists: real packages or test packages. Whenever the real package list is non-empty, every
 * row is bound from it, and the test list is only used when the real list is empty. Look and feel
 * come from helper.design, and the selected product is stored on the shared SubscriptionHelper. A
 * row click writes the selection there and rebinds every row, so the previous row loses its
 * highlight. Callers fill a list with addPackages or addTestPackages, and can set a click listener
 * before any row is tapped.
 */
package com.renviria.golddetectorapp23.purchase.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.renviria.golddetectorapp23.extensions.setOnClickListener
import com.renviria.golddetectorapp23.purchase.ProductPeriod
import com.renviria.golddetectorapp23.purchase.R
import com.renviria.golddetectorapp23.purchase.SubscriptionHelper
import com.renviria.golddetectorapp23.purchase.TestPackage
import com.revenuecat.purchases.Package

class ProductAdapter(
    val context: Context,
    private val helper: SubscriptionHelper,
) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    /**
     * Callback for a tapped product. Only the real-package branch calls it; a tap on a test
     * package only updates helper.selectedTestPackage.
     */
    interface ProductClickListener {
        fun onProductClick(pack: Package?)
    }

    /**
     * A resource id of 0 never names a color, so 0 is returned directly instead of being passed to
     * ResourcesCompat.getColor, which would throw for an unknown id.
     */
    private fun getColor(@ColorRes res: Int): Int {
        return if (res == 0) 0 else ResourcesCompat.getColor(context.resources, res, null)
    }

    /**
     * Resolves the drawable with a null theme, so it is not styled by the current theme.
     */
    private fun getDrawable(res: Int): Drawable? {
        return ResourcesCompat.getDrawable(context.resources, res, null)
    }

    /**
     * Replaces the whole list and redraws every row, with no item diffing.
     */
    fun addPackages(packages: List<Package?>) {
        this.packages = packages
        notifyDataSetChanged()
    }

    /**
     * Same replace-and-redraw behaviour as addPackages, but for the test list.
     */
    fun addTestPackages(packages: List<TestPackage?>) {
        testPackages = packages
        notifyDataSetChanged()
    }

    private var packages: List<Package?> = emptyList()
    private var testPackages: List<TestPackage?> = emptyList()
    private var listener: ProductClickListener? = null

    /**
     * The row count is the larger of the two list sizes. For example, 3 packages and 0 test
     * packages give 3 rows.
     */
    override fun getItemCount(): Int {
        return maxOf(packages.size, testPackages.size)
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setClickListener(listener: ProductClickListener) {
        this.listener = listener
    }

    /**
     * Keeps no view references, so onBindViewHolder looks up each child view by id on every bind.
     */
    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Needed because the row click handlers call notifyDataSetChanged to restyle all rows after a
     * selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        /**
         * Every lookup result is nullable, and every use goes through a safe call, so a layout
         * that lacks one of these ids is tolerated.
         */
        val periodText: TextView? =
            holder.itemView.findViewById<TextView>(R.id.subs_dialog_period)


        val periodDescriptionText =
            holder.itemView.findViewById<TextView>(R.id.subs_dialog_period_description)
        val periodLayout: View? =
            holder.itemView.findViewById(R.id.subs_dialog_period_layout)
        val priceText: TextView? = holder.itemView.findViewById<TextView>(R.id.subs_dialog_price)
        val productLayout: View? =
            holder.itemView.findViewById(R.id.subs_dialog_product_layout)
        val productImage: ImageView? =
            holder.itemView.findViewById(R.id.subs_dialog_product_image)

        /**
         * Base styling from the design is applied first. The selected or unselected text colors
         * further down override these colors when the design sets them.
         */
        helper.design?.periodTextColor?.let { periodText?.setTextColor(it) }
        helper.design?.let {
                // The size is applied only when it is positive. The value goes to
                // TextView.textSize, which reads it as sp.
                design -> design.getPeriodSizeInDp().takeIf { it > 0 }?.let { periodText?.textSize = it.toFloat() }
        }
        /**
         * A font resource id of 0 or less means no custom font, and the current typeface is kept.
         */
        helper.design?.let { design ->
            design.periodFont.takeIf { it > 0 }?.let {
                periodText?.typeface = ResourcesCompat.getFont(context,it)
            }
        }
        helper.design?.priceTextColor?.let { priceText?.setTextColor(it) }

        helper.design?.let { design ->
            design.getPriceSizeInDp().takeIf { it > 0 }?.let { priceText?.textSize = it.toFloat() }
        }
        helper.design?.let { design ->
            design.priceFont.takeIf { it > 0 }?.let {
                priceText?.typeface = ResourcesCompat.getFont(context,it)
            }
        }
        /**
         * The real-package branch takes precedence over the test branch whenever the real list has
         * items.
         */
        if (packages.isNotEmpty()) {
            periodText?.text =
                periodText?.context?.let {
                    // The period label is derived from the package type. If the view or its
                    // context is missing, the text stays null.
                    ProductPeriod.getPackageTypeString(it, packages[position]?.packageType)
                }

            // This description string decides which badge, if any, the row shows. It is compared
            // against two string resources below.
            val periodDescriptionString =
                if (periodText?.context == null) null
                else ProductPeriod.getPeriodDescriptionString(
                    periodText.context,
                    packages[position]?.packageType
                )
            // A badge is shown only when the description text matches the resource text and the
            // design turns that badge on. With a null design, the == true check fails and the
            // badge stays hidden.
            val isMostPopularVisible = periodDescriptionString == context.getString(R.string.subs_most_popular) && helper.design?.getMostPopularVisible() == true
            val isBestPriceVisible = periodDescriptionString == context.getString(R.string.subs_best_price) && helper.design?.getBestPriceVisible() == true

            // Each description override below is applied only when ProductPeriod returns a
            // non-null value, so the layout's own defaults remain otherwise.
            if (isMostPopularVisible || isBestPriceVisible) {
                periodDescriptionText?.let {
                    periodLayout?.visibility = View.VISIBLE
                    periodDescriptionText.visibility = View.VISIBLE
                    periodDescriptionText.text = periodDescriptionString
                    ProductPeriod.getPeriodDescriptionTextColor(
                        periodDescriptionText.context,
                        packages[position]?.packageType,
                        helper.design
                    )?.let { periodDescriptionText.setTextColor(it) }
                    ProductPeriod.getPeriodDescriptionSizeInDp(
                        periodDescriptionText.context,
                        packages[position]?.packageType,
                        helper.design
                    )?.let { periodDescriptionText.textSize = it.toFloat() }
                    ProductPeriod.getPeriodDescriptionFont(
                        periodDescriptionText.context,
                        packages[position]?.packageType,
                        helper.design
                    )?.let { periodDescriptionText.typeface = it }
                }
                // The background is looked up even when the description view is missing, but it is
                // applied only if that view exists.
                ProductPeriod.getPeriodDescriptionBackground(
                    context,
                    packages[position]?.packageType,
                    helper.design
                )?.let {
                    periodDescriptionText?.background = it
                }
            } else {
                // Recycled rows may still show a badge from an earlier position, so both views are
                // hidden explicitly.
                periodLayout?.visibility = View.GONE
                periodDescriptionText?.visibility = View.GONE
            }
            // The image follows the same two conditions as the badge. setImageResource(0) clears
            // any image left from a recycled row.
            if (periodDescriptionString == context.getString(R.string.subs_most_popular) && helper.design?.getMostPopularVisible() == true) {
                helper.design?.getMostPopularImageRes()?.let { productImage?.setImageResource(it) }
            } else if (periodDescriptionString == context.getString(R.string.subs_best_price) && helper.design?.getBestPriceVisible() == true) {
                helper.design?.getBestPriceImageRes()?.let { productImage?.setImageResource(it) }
            } else productImage?.setImageResource(0)

            // Shows the product's formatted price string, or null when the package or its price is
            // absent.
            priceText?.text = packages[position]?.product?.price?.formatted
            // The label includes the 1-based position, so position 0 gives
            // "paywall_product_1_click". The click stores the selection, notifies the listener,
            // then rebinds every row.
            holder.itemView.setOnClickListener(
                "paywall_product_${position + 1}_click"
            ) {
                packages[position]?.let { pack ->
                    helper.selectedPackage = pack
                    listener?.onProductClick(pack)
                    notifyDataSetChanged()
                }
            }

            // Compares this row's package with the stored selection. The design background is used
            // when present, and the bundled selected drawable otherwise.
            if (helper.selectedPackage == packages[position]) {
                helper.design?.getSelectedProductBgRes()?.let { productLayout?.background = it }
                    ?: productLayout?.setBackground(getDrawable(R.drawable.subs_bg_product_item_selected))

                // When the design gives a selected text color, it overrides the earlier period and
                // price colors on all three texts.
                helper.design?.selectedProductTextColor?.let { color ->
                    priceText?.setTextColor(color)
                    periodText?.setTextColor(color)
                    periodDescriptionText.setTextColor(color)
                }
            } else {
                // Same as the selected case, falling back to the bundled unselected drawable.
                helper.design?.getUnselectedProductBgRes()?.let { productLayout?.background = it }
                    ?: productLayout?.setBackground(getDrawable(R.drawable.subs_bg_product_item))

                helper.design?.unselectedProductTextColor?.let { color ->
                    priceText?.setTextColor(color)
                    periodText?.setTextColor(color)
                    periodDescriptionText.setTextColor(color)
                }
            }
        } else if (testPackages.isNotEmpty()) {
            // This test branch mirrors the real-package branch, except that it reads mPrice,
            // stores selectedTestPackage and does not call the listener.
            periodText?.text =
                periodText?.context?.let {
                    ProductPeriod.getPackageTypeString(it, testPackages[position]?.packageType)
                }

            val periodDescriptionString =
                if (periodText?.context == null) null
                else ProductPeriod.getPeriodDescriptionString(
                    periodText.context,
                    testPackages[position]?.packageType
                )
            val isMostPopularVisible = periodDescriptionString == context.getString(R.string.subs_most_popular) && helper.design?.getMostPopularVisible() == true
            val isBestPriceVisible = periodDescriptionString == context.getString(R.string.subs_best_price) && helper.design?.getBestPriceVisible() == true

            if (isMostPopularVisible || isBestPriceVisible) {
                periodDescriptionText?.let {
                    periodLayout?.visibility = View.VISIBLE
                    periodDescriptionText.visibility = View.VISIBLE
                    periodDescriptionText.text = periodDescriptionString
                    ProductPeriod.getPeriodDescriptionTextColor(
                        periodDescriptionText.context,
                        testPackages[position]?.packageType,
                        helper.design
                    )?.let { periodDescriptionText.setTextColor(it) }
                    ProductPeriod.getPeriodDescriptionSizeInDp(
                        periodDescriptionText.context,
                        testPackages[position]?.packageType,
                        helper.design
                    )?.let { periodDescriptionText.textSize = it.toFloat() }
                    ProductPeriod.getPeriodDescriptionFont(
                        periodDescriptionText.context,
                        testPackages[position]?.packageType,
                        helper.design
                    )?.let { periodDescriptionText.typeface = it }
                }
                ProductPeriod.getPeriodDescriptionBackground(
                    context,
                    testPackages[position]?.packageType,
                    helper.design
                )?.let {
                    periodDescriptionText?.background = it
                }
            } else {
                periodLayout?.visibility = View.GONE
                periodDescriptionText?.visibility = View.GONE
            }
            if (periodDescriptionString == context.getString(R.string.subs_most_popular) && helper.design?.getMostPopularVisible() == true) {
                helper.design?.getMostPopularImageRes()?.let { productImage?.setImageResource(it) }
            } else if (periodDescriptionString == context.getString(R.string.subs_best_price) && helper.design?.getBestPriceVisible() == true) {
                helper.design?.getBestPriceImageRes()?.let { productImage?.setImageResource(it) }
            } else productImage?.setImageResource(0)

            // Test products expose their price through mPrice rather than price.
            priceText?.text = testPackages[position]?.product?.mPrice?.formatted
            holder.itemView.setOnClickListener(
                "paywall_product_${position + 1}_click"
            ) {
                // Only the stored test selection changes here, followed by a full rebind; no
                // listener is notified.
                testPackages[position]?.let { pack ->
                    helper.selectedTestPackage = pack
                    notifyDataSetChanged()
                }
            }

            // Highlighting is keyed to selectedTestPackage, which is separate from the real
            // selection.
            if (helper.selectedTestPackage == testPackages[position]) {
                helper.design?.getSelectedProductBgRes()?.let { productLayout?.background = it }
                    ?: productLayout?.setBackground(getDrawable(R.drawable.subs_bg_product_item_selected))

                helper.design?.selectedProductTextColor?.let { color ->
                    priceText?.setTextColor(color)
                    periodText?.setTextColor(color)
                    periodDescriptionText.setTextColor(color)
                }
            } else {
                helper.design?.getUnselectedProductBgRes()?.let { productLayout?.background = it }
                    ?: productLayout?.setBackground(getDrawable(R.drawable.subs_bg_product_item))

                helper.design?.unselectedProductTextColor?.let { color ->
                    priceText?.setTextColor(color)
                    periodText?.setTextColor(color)
                    periodDescriptionText.setTextColor(color)
                }
            }
        }

    }

    /**
     * The layout is inflated with attachToRoot set to false, because RecyclerView attaches the row
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.subs_layout_subscription_product, parent, false)
        return ProductViewHolder(view)
    }
}
