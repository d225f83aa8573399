package mappers

import app.core.orZeroDouble
import app.crypto.model.CryptoPackData
import packs.response.CryptoPackResponse

/** Maps one entry of the pack list (CryptoPackApi.getAllPacksList) to CryptoPackData. */
class ListMapper {
    /**
     * Throws if id is null. Coins missing a code or an icon are dropped; a performance value that
     * does not parse becomes 0.0 and a null key becomes "".
     */
    fun map(src: CryptoPackResponse) = with(src) {
        CryptoPackData(
            id = id!!,
            title = title ?: "",
            subTitle = subTitle ?: "",
            minimumInvestment = minimumInvestment ?: 0.0,
            noOfInvestors = noOfInvestors ?: 0L,
            isNew = isNew ?: false,
            isTrending = isTrending ?: false,
            rewardTag = rewardTag ?: "",
            coins = coins?.filter { !it.coinCode.isNullOrEmpty() && !it.coinIconUrl.isNullOrEmpty() }?.map { Pair(it.coinCode!!, it.coinIconUrl!!) } ?: emptyList(),
            performanceMap = performance?.associate { (it.key ?: "") to it.value?.toDoubleOrNull().orZeroDouble() } ?: emptyMap()
        )
    }
}
