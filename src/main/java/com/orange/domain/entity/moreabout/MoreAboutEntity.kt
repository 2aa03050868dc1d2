/*
 * Groups three read-only content sections: a top-up header and description, an Esim section with a
 * list of advantages, and a third section holding two carousel lists, a scrolling block and two
 * heading-description pairs.
 */
package com.orange.domain.entity.moreabout

data class MoreAboutEntity(
    val topup: TopUp,
    val esim: Esim,
    val orange: Orange
) {
    data class TopUp(
        val desc: String,
        val header: String
    )

    data class Esim(
        val advantages: List<String>,
        val desc: String,
        val header: String
    )

    data class Orange(
        val craousal1: List<Carousel>,
        val craousal2: List<Carousel>,
        val craousal3: Carousal3,
        val desc1: String,
        val desc2: String,
        val heading1: String,
        val heading2: String
    ) {
        /**
         * textSize is held as a String, not a number.
         */
        data class Carousel(
            val desc: String,
            val name: String,
            val title: String,
            val textSize: String
        )

        /**
         * Unlike the first two carousels, this is one object with its own heading, description and
         * list of scroll entries.
         */
        data class Carousal3(
            val desc: String,
            val heading: String,
            val scroll: List<Scroll>
        ) {
            /**
             * Each entry pairs an image URL with a separate redirection URL.
             */
            data class Scroll(
                val desc: String,
                val imageUrl: String,
                val redirectionUrl: String
            )
        }
    }
}
