/*
 * Holds one referral history entry; all fields are mutable and non-null, and data-class equality
 * compares every field.
 */
package ralrevik.application.data.models.referral

data class ReferralHistory(
            var id:Int,
            var referralStatus:Int,
            var mobileNumber:String,
            var isBonusReceived:String,
            var amountCredit:String
        )
