/*
 * Fills a list with forty references to one Solana overview entry on first access.
 */
package app.synenia

object SolanaCoinsHolder {
    val solanaCoin = CoinOverviewUiData("Solana","https://static.coinapp.example/multicoins/ic_coin_sol.png",2345.675,2,"SOL")

    val solanaCoins: ArrayList<CoinOverviewUiData> = arrayListOf()

    init {
        repeat(40){
            solanaCoins.add(solanaCoin)
        }
    }
}
