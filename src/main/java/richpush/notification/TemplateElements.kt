/*
 * Holds fixed sets of template element names and brand names for membership checks.
 */
package richpush.notification

internal object TemplateElements {

    val basicTemplateElements: Set<String> = setOf(
        "stylizedBasic",
        "imageBanner",
        "timer",
        "timerWithProgressbar",
    )

    /**
     * Repeats every basic element and adds imageCarousel and imageBannerText.
     */
    val carouselTemplateElements: Set<String> = setOf(
        "stylizedBasic",
        "imageCarousel",
        "imageBanner",
        "imageBannerText",
        "timer",
        "timerWithProgressbar",
    )

    /**
     * Holds only the uppercase form, and Set lookups are case-sensitive.
     */
    val vivoBrands: Set<String> = setOf("VIVO")
}
