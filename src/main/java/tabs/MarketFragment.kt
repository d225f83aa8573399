package tabs

import androidx.fragment.app.Fragment

/**
 * The market page that ExchangePageAdapter shows when no tradable pair exists. Its only caller
 * constructs it with no arguments; the page has no content of its own in this tree.
 */
class MarketFragment : Fragment()
