/*
 * Supplies sample pack display data and a mapper from TrendingPackData to CryptoPackUiData. A
 * single DiFi pack is defined, and init copies it ten times into cyraVio, so the list is full as
 * soon as CyraVio is first accessed. The mapper keeps id, name, minimum, investor count and
 * percent change.
 */
package app.synenia

import app.crypto.model.TrendingPackData

object CyraVio {

    val diFiPack = CryptoPackUiData(1,
        "DiFi Pack",
        "Collection of top picks DiFI",
        1000.00, "10K",
        listOf("https://static.coinapp.example/multicoins/ic_coin_btc.png",
            "https://static.coinapp.example/multicoins/ic_coin_eth.png",
            "https://static.coinapp.example/multicoins/ic_coin_bat.png",
            "https://static.coinapp.example/multicoins/ic_coin_xrp.png",
            "https://static.coinapp.example/multicoins/ic_coin_uni.png",
            "https://static.coinapp.example/multicoins/ic_coin_shb.png",
            ),
        isTrending = true, isNew = true,"MODERATELY HIGH REWARD",
        30.00,"10M"
    )

    val cyraVio = arrayListOf<CryptoPackUiData>()

    init {
        // Each copy takes the loop index 0 to 9 as its id, so ids differ while every other field
        // equals diFiPack. All copies also share diFiPack's icon URL list by reference.
        repeat(10){
            cyraVio.add(
                CryptoPackUiData(
                        it.toLong(), diFiPack.name, diFiPack.description, diFiPack.minimumAmount,
                        diFiPack.noOfInvestors,diFiPack.coinsIconUrls, diFiPack.isTrending, diFiPack.isNew,
                diFiPack.reward, diFiPack.percentage, diFiPack.packAge)
            )
        }
    }
}

// Fields the trending data does not carry are left empty or false.
fun TrendingPackData.toPackUiData(): CryptoPackUiData {

    val packData = CryptoPackUiData(
        id = packId,
        name = packName,
        description = "",
        minimumAmount = minimumInvestment,
        noOfInvestors = noOfInvestors.toString(),
        coinsIconUrls = listOf(),
        isTrending = false,
        isNew = false,
        reward = "",
        percentage = percentChange,
        packAge ="",
    )
    return packData
}
