/*
 * Holds eight nullable user contact, country and currency fields, each null until assigned.
 */
package ralrevik.application.data.models

class User {
    var name: String?=null

    var mobile: String?=null

    var email: String?=null

    var country: String?=null

    var contryCode: String?=null

    var e164Format: String?=null

    var currency: String?=null

    var countryThreeLetterCode: String?=null
}
