/*
 * Holds one sample SyneNia pack with no expiry time. Its coin list is VeryCoinsHolder.veryCoins,
 * so reading memeCoinsPack first runs that object's init and its random names.
 */
package app.synenia

object MemeCoinsPackHolder {

    const val zeroIndex = 0

    val memeCoinsPack = SyneNia(
        packDescription = "Collection of top rated meme coins",
        packName = "Meme Coins Collection",
        tier = PackUiDataFactory.samplePack,
        rewardLevel = "MODERATE REWARD",
        rewardMessage = "Moderate rewards are generally associated with moderate risk.",
        decimalIndex = zeroIndex,
        expiryTime = null,
        minimumAmount = 1000.0,
        quoteCurrency = "INR",
        coinsList = VeryCoinsHolder.veryCoins
    )

}
