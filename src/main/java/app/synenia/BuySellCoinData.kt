/*
 * One coin's buy/sell display values; every field has a default, so BuySellCoinData() yields a
 * sample XRP entry.
 */
package app.synenia

data class  BuySellCoinData(
    val coinUrl : String = "https://static.coinapp.example/multicoins/ic_coin_xrp.png",
    val coinName : String = "Ripple",
    val coinCurrencyName : String = "XRP",
    val coinQuantity : Double = 100.0233,
    val coinDecimalIndex : Int = 3,
    val coinPercentage : Double = 12.00,
    val coinAmount : Double = 12.0,
    )
