/*
 * Font resource ids for each weight; to BaseModuleDesign.setFonts, zero and an empty list mean
 * unset.
 */
package com.renviria.golddetectorapp23.design

import androidx.annotation.FontRes

data class Fonts @JvmOverloads constructor(
    @FontRes var regular: Int = 0,
    @FontRes var medium: Int = 0,
    @FontRes var bold: Int = 0,
    @FontRes var light: Int = 0,
    @FontRes var black: Int = 0,
    @FontRes var extra: List<Int> = listOf()
)
