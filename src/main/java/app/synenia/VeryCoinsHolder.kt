/*
 * Fills a list with ten copies of veryCoin whose names are random runs of "Very ", on first
 * access.
 */
package app.synenia

object VeryCoinsHolder {
    val veryCoin = CoinCompositionUiData(
        "https://static.coinapp.example/multicoins/ic_coin_xrp.png",
        "Very very very very very very very very", 10.0,20.0,5
    )

    val veryCoins: ArrayList<CoinCompositionUiData> = arrayListOf()

    init {
        repeat(10) {
            // The range is inclusive, so names get 2 to 8 repeats; for example, 3 gives "Very Very
            // Very " with a trailing space.
            val randomNumber = (2..8).random()
            val coinName =  "Very ".repeat(randomNumber)
            veryCoins.add(
                CoinCompositionUiData(veryCoin.coinImageUrl,coinName,veryCoin.profitPercentage,veryCoin.composition,veryCoin.decimalPlaces)
            )
        }
    }
}
