/*
 * Executes a CryptoPack buy or sell through the repository's API and, if it succeeds, reloads
 * trending packs for the stored country code, emitting one Outcome to the collector. A transport
 * failure, or a response whose statusCode isn't 200, emits a Failure and stops before any
 * preference read or second request. Otherwise the country code is read from flow settings and
 * passed with packId to getTrendingPacks. Each item in that body is mapped through
 * trendingPackMapper into the emitted Success list.
 */
package crypto.pack

import result.ApiResult
import app.core.Outcome
import app.core.toFailure
import app.crypto.model.TrendingPackData
import app.datastore.PreferenceKey
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KClass

internal suspend fun FlowCollector<Outcome<String, List<TrendingPackData>>>.tradePack(
    repository: CryptoPackRepoImpl,
    packId: Long,
    isBuy: Boolean,
    amount: Double,
    isConfirmed:Boolean,
) {
            val tradeResult = repository.api.tradeCryptoPack(packId,isBuy,amount,isConfirmed)
            when (tradeResult) {
                is ApiResult.ApiResultFailure -> {
                    emit(tradeResult.error.toFailure())
                    return@tradePack
                }
                is ApiResult.ApiResultSuccess -> {
                    // A call that reached the server can still report a failed trade in its
                    // payload. A blank description is replaced by a fixed message that says
                    // purchasing or selling according to isBuy.
                    if(tradeResult.data.statusCode != 200) {
                        emit(Outcome.Failure<String>(message = tradeResult.data.description
                            .ifBlank {
                                "Due to a server issue an error has occurred with ${if(isBuy) "purchasing" else "selling"} your CryptoPack, please try again after sometime "
                            }))
                        return@tradePack
                    }
                }
            }

            // Typed preference lookup; the stored country code is read as a String.
            val preferences = repository.settings.flowSettings
            val countryCodeKey = PreferenceKey.CountryCodeKey.key
            val valueType: KClass<*> = String::class
            // Because valueType is String, the getString branch supplies the value.
            val storedValue: Any? = when (valueType) {
                Boolean::class -> preferences.getBoolean(countryCodeKey)
                String::class -> preferences.getString(countryCodeKey)
                Int::class -> preferences.getInt(countryCodeKey)
                Long::class -> preferences.getLong(countryCodeKey)
                Float::class -> preferences.getFloat(countryCodeKey)
                Double::class -> preferences.getDouble(countryCodeKey)
                else -> throw IllegalArgumentException("Invalid data type")
            }
            // An absent stored value becomes an empty string, which is still sent as the country
            // code.
            val countryCode = storedValue as String? ?: ""

            if (tradeResult !is ApiResult.ApiResultSuccess) return@tradePack

            when (val result =
                repository.api.getTrendingPacks(countryCode, packId)
            ) {
                is ApiResult.ApiResultSuccess -> {
                    // A null body yields an empty list, so the collector still receives a Success.
                    val data = result.data.body?.map {
                        repository.trendingPackMapper.map(it)
                    } ?: emptyList()

                    emit(Outcome.Success(data))
                }

                is ApiResult.ApiResultFailure -> {
                    emit(result.error.toFailure())
                }
            }
}
