package converters

/** The KYC-status mapper the KYC repository is given (KycModule registers this object); it has no members of its own. */
object KycStatusMapper
