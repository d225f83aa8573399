package app.icon

import ralrevik.application.R

/** Drawable ids by the names the KYC reason sheets read them under. */
object IconRes {
    val ic_selected = R.drawable.ic_option_select
    val ic_unselected = R.drawable.ic_option_unselect
}
