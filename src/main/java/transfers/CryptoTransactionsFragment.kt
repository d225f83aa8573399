package transfers

import androidx.fragment.app.Fragment

/** The list of a coin's crypto transactions; a tapped row opens its transaction dialog. */
open class CryptoTransactionsFragment : Fragment()
