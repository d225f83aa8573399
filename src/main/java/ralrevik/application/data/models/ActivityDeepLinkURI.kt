/*
 * Groups fixed link targets as enum constants nested in an otherwise empty class, and each
 * constant carries its URI string. Overriding toString makes string templates and concatenation
 * yield the URI instead of the constant name.
 */
package ralrevik.application.data.models

class ActivityDeepLinkURI {

    enum class ActivityTypeCode(val value: String) {
        /**
         * Only KYC uses a custom app scheme; every other constant is an https address.
         */
        KYC("exchangeapp://kyc"),
        ResetPin("https://v.exchange.example/pv/"),
        /**
         * Same path as ResetPin, but on a different host.
         */
        ResetPinTest("https://v.exchange-test.example/pv/"),
        DL_EMAIL("https://v.exchange.example/aa/email"),
        DL_KYC("https://v.exchange.example/aa/kyc"),
        DL_DEPOSIT("https://v.exchange.example/aa/deposit"),
        DL_WITHDRAW("https://v.exchange.example/aa/withdraw"),
        DL_TRADE("https://v.exchange.example/aa/trade"),
        DL_BANK("https://v.exchange.example/aa/bank"),
        DL_UPI("https://v.exchange.example/aa/upi"),
        DL_REFERRAL("https://v.exchange.example/aa/invite"),
        DL_LEND("https://v.exchange.example/aa/lend"),
        DL_EARN("https://v.exchange.example/aa/earn"),
        DL_INSTANTTRADE("https://v.exchange.example/aa/instanttrade"),
        DL_STATEMENT("https://v.exchange.example/aa/statement"),
        DL_SIGNUP("https://v.exchange.example/aa/signup"),
        DL_PORTFOLIO("https://v.exchange.example/aa/portfolio"),
        DL_BRAVEREWARDS("https://v.exchange.example/aa/brave"),
        DL_CRYPTOPACK("https://v.exchange.example/aa/cryptopack"),
        DL_SECURITY("https://v.exchange.example/aa/security"),
        DL_BELDENOR("https://v.exchange.example/aa/taxnodes"),
        DL_FUTURES("https://v.exchange.example/aa/futures"),
        DL_SUPPORT("https://v.exchange.example/aa/support"),
        DL_WALLET("https://v.exchange.example/aa/wallet")
        ;

        /**
         * Enum name lookups such as valueOf still take the constant name, not this URI.
         */
        override fun toString(): String {
            return value
        }

    }

}
