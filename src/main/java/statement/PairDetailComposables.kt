/*
 * Collects the item content objects under one holder. spacerItemLambda points to
 * SpacerItemContent, which shows the empty statement message.
 */
package statement

object PairDetailComposables {
    val spacerItemLambda = SpacerItemContent
    val dividerItemLambda = DividerItemContent
    val titleItemLambda = TitleItemContent
    val placeholderItemLambda = PlaceholderItemContent
    val paddingItemLambda = PaddingItemContent
}
