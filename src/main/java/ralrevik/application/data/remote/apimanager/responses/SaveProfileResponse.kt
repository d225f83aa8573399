/*
 * Carries optional applicant details, which are null until something assigns them.
 */
package ralrevik.application.data.remote.apimanager.responses

class SaveProfileResponse {
    var applicantDetails: ApplicantDetails? = null
}
