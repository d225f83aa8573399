/*
 * Stores the arguments of one of two screen content calls and replays that call when invoked with
 * a Composer. One constructor records declaration-form arguments and leaves caseIndex at 0, while
 * the other records referral arguments and sets it to 1. The same untyped fields carry values of
 * different types in each case, so invoke casts them back according to caseIndex. The suppressions
 * cover the unchecked lambda and list casts and the call to updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package declaration

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.referral.ui.ReferralContent
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Restart lambda shared by two screens: case 0 re-invokes DeclarationContent, case 1 ReferralContent.
internal class ScreenContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke: 0 replays the declaration call and 1 the referral call. Only the
     * second constructor changes it from its initial 0.
     */
    private var caseIndex = 0
    /**
     * Each combined field holds its first-named value in case 0 and its second in case 1. For
     * example, in case 1 this field holds the title String, so a cast to DeclarationUiState would
     * throw; the casts in invoke must follow caseIndex.
     */
    private var uiStateOrTitle: Any? = null
    private var onConsentCheckOrDescription: Any? = null
    /**
     * Declared lateinit, but both constructors assign it, so reading it in invoke cannot hit an
     * uninitialized property.
     */
    private lateinit var onPoliticallyExposedOrTncClick: () -> Unit
    private lateinit var onNotPoliticallyExposedOrFaqsClick: () -> Unit
    private var onIncomeSelectOrImage: Any? = null
    private var onFundSelectOrCarousel: Any? = null
    private var onOccupationSelectOrLearningTitle: Any? = null
    private lateinit var listState: LazyListState
    private lateinit var modifier: Modifier
    private var stateOrLearningSteps: Any? = null
    private var scopeOrContentPadding: Any? = null
    /**
     * Change mask captured at construction and reused on every replay; changed1 and defaults are
     * stored next to it.
     */
    private var changed = 0
    private var changed1 = 0
    private var defaults = 0

    constructor(
        uiState: DeclarationUiState,
        onConsentCheck: (Any?) -> Unit,
        onPoliticallyExposed: () -> Unit,
        onNotPoliticallyExposed: () -> Unit,
        onIncomeSelect: (Any?) -> Unit,
        onFundSelect: (Any?) -> Unit,
        onOccupationSelect: (Any?) -> Unit,
        listState: LazyListState,
        modifier: Modifier,
        state: SheetState,
        scope: CoroutineScope,
        changed: Int,
        changed1: Int,
        default: Int
    ) {
        this.uiStateOrTitle = uiState
        this.onConsentCheckOrDescription = onConsentCheck
        this.onPoliticallyExposedOrTncClick = onPoliticallyExposed
        this.onNotPoliticallyExposedOrFaqsClick = onNotPoliticallyExposed
        this.onIncomeSelectOrImage = onIncomeSelect
        this.onFundSelectOrCarousel = onFundSelect
        this.onOccupationSelectOrLearningTitle = onOccupationSelect
        this.listState = listState
        this.modifier = modifier
        this.stateOrLearningSteps = state
        this.scopeOrContentPadding = scope
        this.changed = changed
        this.changed1 = changed1
        this.defaults = default
    }

    /**
     * Maps the referral arguments into the same fields in a different pattern. For example, the
     * image goes into onIncomeSelectOrImage and the content padding into scopeOrContentPadding.
     */
    constructor(
        referralInfoTitle: String,
        referralInfoDescription: String,
        referralInfoImage: String,
        carousel: List<*>,
        learningTitle: String,
        learningSteps: List<*>,
        onTncClick: () -> Unit,
        onFAQsClick: () -> Unit,
        contentPadding: PaddingValues,
        modifier: Modifier,
        listState: LazyListState,
        changed: Int,
        changed1: Int,
        default: Int
    ) {
        this.caseIndex = 1
        this.uiStateOrTitle = referralInfoTitle
        this.onConsentCheckOrDescription = referralInfoDescription
        this.onIncomeSelectOrImage = referralInfoImage
        this.onFundSelectOrCarousel = carousel
        this.onOccupationSelectOrLearningTitle = learningTitle
        this.stateOrLearningSteps = learningSteps
        this.onPoliticallyExposedOrTncClick = onTncClick
        this.onNotPoliticallyExposedOrFaqsClick = onFAQsClick
        this.scopeOrContentPadding = contentPadding
        this.modifier = modifier
        this.listState = listState
        this.changed = changed
        this.changed1 = changed1
        this.defaults = default
    }

    /**
     * Takes the Composer from p1 and ignores p2. It wraps the chosen screen call in a composable
     * lambda, invokes that lambda directly with the Composer and a flags value, and returns Unit
     * to satisfy Function2. The flags value is the stored mask with its lowest bit set, so 6
     * becomes 7, passed through updateChangedFlags.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val content: @Composable () -> Unit = {
        if (caseIndex == 0) {
            // sheetState comes from stateOrLearningSteps and scope from scopeOrContentPadding,
            // matching where the first constructor stored them.
            DeclarationContent(
                uiState = uiStateOrTitle as DeclarationUiState,
                onConsentCheck = onConsentCheckOrDescription as (Any?) -> Unit,
                onPoliticallyExposed = onPoliticallyExposedOrTncClick,
                onNotPoliticallyExposed = onNotPoliticallyExposedOrFaqsClick,
                onIncomeSelect = onIncomeSelectOrImage as (Any?) -> Unit,
                onFundSelect = onFundSelectOrCarousel as (Any?) -> Unit,
                onOccupationSelect = onOccupationSelectOrLearningTitle as (Any?) -> Unit,
                listState = listState,
                modifier = modifier,
                sheetState = stateOrLearningSteps as SheetState,
                scope = scopeOrContentPadding as CoroutineScope,
            )
        } else {
            // The constructor accepted both lists as List<*>. These unchecked casts restore the
            // element types ReferralContent expects without checking the elements.
            ReferralContent(
                referralInfoTitle = uiStateOrTitle as String,
                referralInfoDescription = onConsentCheckOrDescription as String,
                referralInfoImage = onIncomeSelectOrImage as String,
                carousel = onFundSelectOrCarousel as List<String>,
                learningTitle = onOccupationSelectOrLearningTitle as String,
                learningSteps = stateOrLearningSteps as List<Pair<String, String>>,
                onTncClick = onPoliticallyExposedOrTncClick,
                onFAQsClick = onNotPoliticallyExposedOrFaqsClick,
                contentPadding = scopeOrContentPadding as PaddingValues,
                modifier = modifier,
                listState = listState,
            )
        }
        }
        (content as (Composer, Int) -> Unit)(p1 as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
