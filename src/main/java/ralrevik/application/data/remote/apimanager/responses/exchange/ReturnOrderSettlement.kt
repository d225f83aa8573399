/*
 * Holds a parsed order settlement: the response's fill entries and its order detail are mapped
 * into two nullable fields by their JSON keys.
 */
package ralrevik.application.data.remote.apimanager.responses.exchange

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

import ralrevik.application.ui.exchange.models.OrderDetails
import ralrevik.application.ui.exchange.models.OrderFills

class ReturnOrderSettlement : Serializable {
    /**
     * Stays null until parsing sets it.
     */
    @SerializedName("fills")
    var orderSettlementList: ArrayList<OrderFills>? = null

    @SerializedName("orderDetail")
    var orderSummary: OrderDetails? = null
}
