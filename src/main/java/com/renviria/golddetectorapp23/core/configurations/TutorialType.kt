/*
 * Names the two kinds of tutorial, BASIC and STORY.
 */
package com.renviria.golddetectorapp23.core.configurations

enum class TutorialType {
    BASIC, STORY
}
