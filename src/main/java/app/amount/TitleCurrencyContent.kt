package app.amount

class TitleCurrencyContent(
    val value: Double,
    val changedFlags: Int,
    val defaultFlags: Int,
    val modifier: androidx.compose.ui.e_2?,
    val title: String,
    val currency: String,
    val onClick: Function0<Unit>,
    val enabled: Boolean,
) : Function2<q0.l_2, Int, Unit> {
    /**
     * The changed argument is ignored. changedFlags gets bit 1 set, and here the flags go before
     * composer, unlike in AmountInput.
     */
    override fun invoke(composer: q0.l_2, changed: Int) {
        AmountInputs.TitleCurrencyRow(
            value,
            Lb.f_2.c(changedFlags or 1),
            defaultFlags,
            composer,
            modifier,
            title,
            currency,
            onClick,
            enabled
        )
    }
}
