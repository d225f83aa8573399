package app.presenters

import app.ui.base.BaseView

/**
 * View that receives the applicant name from the profile call.
 */
interface ApplicantView : BaseView {

    fun showApplicantName(applicantName: String)

}
