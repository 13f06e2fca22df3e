package com.renviria.golddetectorapp23.purchase.comment_page

/**
 * One store review shown on the paywall's comment pager: who wrote it, what, when, and how many
 * stars (1..5) it gave.
 */
class StoreComment(val name: String, val comment: String, val date: String, val stars: Int)
