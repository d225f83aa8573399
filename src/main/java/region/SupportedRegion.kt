package region

/**
 * The home region, India ("IN" or "IND", any case), is the supported one: the same rule as
 * UserProviderImpl.fetchKycStatus, where every other country code is a global user.
 */
fun isSupportedRegion(region: String): Boolean =
    region.equals("IN", true) || region.equals("IND", true)
