package ralrevik.application.data.remote.apimanager.responses

/** The applicant part of a save-profile reply; applicant is the applicant's name. */
class ApplicantDetails {
    var applicant: String? = null
}
