/*
 * Holds one inbox row of id, campaign id, clicked flag, tag, received and expiry times and payload
 * string, with value equality and hashing over all seven fields.
 */
package inbox

class InboxEntity(val id: Long, val campaignId: String, val isClicked: Int, val tag: String, val receivedTime: Long, val expiry: Long, val payload: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InboxEntity) return false

        if (id != other.id) return false
        if (campaignId != other.campaignId) return false
        if (isClicked != other.isClicked) return false
        if (tag != other.tag) return false
        if (receivedTime != other.receivedTime) return false
        if (expiry != other.expiry) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same seven fields that equals compares, multiplying by 31 before each one, so
        // equal entities always hash alike; Int overflow simply wraps.
        var result = id.hashCode()
        result = 31 * result + campaignId.hashCode()
        // isClicked is already an Int, so it is added directly without hashCode().
        result = 31 * result + isClicked
        result = 31 * result + tag.hashCode()
        result = 31 * result + receivedTime.hashCode()
        result = 31 * result + expiry.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "InboxEntity(id=$id, campaignId=$campaignId, isClicked=$isClicked, tag=$tag, receivedTime=$receivedTime, expiry=$expiry, payload=$payload)"
    }
}
