package kyc.info

import kyc.UserInfo

sealed interface KycState {
    data object Loading : KycState {
        override fun toString(): String = "Loading"
    }

    data object NoUser : KycState {
        override fun toString(): String = "NoUser"
    }

    /**
     * The only state carrying data; getSuccessState returns this type. Holds both the mapped user
     * status and KYC info, built only after both calls succeed.
     */
    data class Success(
        val basicInfo: UserInfo,
        val kycInfo: ZKycInfo
    ) : KycState

    data class Error(val message: String) : KycState
}
