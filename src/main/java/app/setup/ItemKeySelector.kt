package app.setup

import app.synenia.CryptoPackUiData

/**
 * A lazy list's item key picker, (index, item) -> key; [kind] picks the list. Kind 3 is the packs
 * list (app.crypto.ui.PackListBuilder), keyed by pack id as PacksList keys it; no other kind is
 * used in this source.
 */
class ItemKeySelector(val kind: Int) : (Int, Any) -> Any {
    override fun invoke(index: Int, item: Any): Any = when (kind) {
        3 -> (item as CryptoPackUiData).id
        else -> throw IllegalArgumentException("No item key of kind $kind")
    }
}
