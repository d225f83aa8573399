package kyc.info

import kyc.UserInfo

sealed class KycState {
     data object Loading: KycState()
     data object NoUser: KycState()
    class Error(val message: String): KycState()
    /**
     * Holds both the mapped user status and KYC info, built only after both calls succeed.
     */
    class Success(
        val basicInfo: UserInfo,
        val kycInfo: ZKycInfo
    ): KycState()
}
