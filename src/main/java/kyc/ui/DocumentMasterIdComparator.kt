package kyc.ui

import ralrevik.application.data.models.country.CountryKYC

// Orders country KYC entries by their document master id
class DocumentMasterIdComparator<T> : Comparator<T> {
    /**
     * Both items must be CountryKYC, or the cast throws.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as CountryKYC).getDocumentMasterId(), (o2 as CountryKYC).getDocumentMasterId())
    }
}
