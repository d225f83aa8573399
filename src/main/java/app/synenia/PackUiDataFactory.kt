/*
 * Supplies sample MyPackUiData values and converts MyPackValueData snapshots into MyPackUiData.
 */
package app.synenia

import app.crypto.model.MyPackValueData

object PackUiDataFactory {

    val samplePack = MyPackUiData(
        0,
        2_2_000.0, 20000.0, 2000.0, 10.0,
        "DiFi Collection", "INR"
    )
    val samplePacks = List(10) {
        samplePack.copy(id = it.toLong())
    }

    /**
     * Every mapped pack gets id 0 and an empty pack name.
     */
    fun MyPackValueData.fromCoinSnapshot(): MyPackUiData {
        return MyPackUiData(
            0,
            currentValue,
            investedValue,
            pnlValue,
            pnlPercentage,
            "",
            quoteCurrency
        )
    }
}
