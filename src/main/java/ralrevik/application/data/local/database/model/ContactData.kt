/*
 * A contact or wallet address record with string, int and flag fields. Three getters pass the
 * stored name, mobile number and E.164 values through the shared CipherHelper's decrypt and return
 * its result. Two nested enums turn stored integer codes back into constants through a lookup map
 * that is filled once per enum.
 */
package ralrevik.application.data.local.database.model

import java.util.EnumSet
import ralrevik.application.utils.CipherHelper

class ContactData {
    var _Id: Int? = null
    var GUID:String="";

    var name:String?="";
    var mobileNumber:String="";
    var E164Format:String="";
    var VirtualCurrencyCode:String="";
    var AddressWhiteListStatus:Int=0;
    var Type:Int=0;
    var AddressType:String?=null;
    var WalletId:Int=0;
    var IsDeprecated:Boolean?=false;
    var BeneName: String? = null;
    var ExchangeName: String? = null;
    var isArchivedAddress:Boolean=false;
    var isDefault:Boolean=false;


    fun getDecryptedE164():String?{
        return CipherHelper.getInstance().decrypt(E164Format);
    }

    fun getDecryptedName():String?{
        return CipherHelper.getInstance().decrypt(name);
    }


    fun getDescryptedMobileNumber():String?{
        return CipherHelper.getInstance().decrypt(mobileNumber)
    }

    /**
     * Codes run 0, 1 and 2, so AddressTypes[1] gives Pending, and any code not listed, such as 3,
     * gives null instead of throwing.
     */
    enum class AddressTypes(val value: Int) {
        Unprocessed(0), Pending(1), Processed(2);

        companion object {
            private val lookup = HashMap<Int, AddressTypes>();

            /**
             * Each constant has a distinct value, so no map entry is overwritten while the lookup
             * is filled.
             */
            init {
                for (type in EnumSet.allOf(AddressTypes::class.java))
                    lookup[type.value] = type;
            }

            operator fun get(code: Int): AddressTypes? {
                return lookup[code];
            }
        }

    }

    /**
     * Codes are not contiguous, so ContactType[60] gives Merchant but ContactType[50] gives null.
     */
    enum class ContactType(val value: Int) {
        zebian(10), Other(20), BitcoinSent(30),BitcoinReceive(40),Merchant(60);

        companion object {
            private val lookup = HashMap<Int, ContactType>();

            init {
                for (type in EnumSet.allOf(ContactType::class.java))
                    lookup[type.value] = type;
            }

            operator fun get(code: Int): ContactType? {
                return lookup[code];
            }
        }

    }

}
