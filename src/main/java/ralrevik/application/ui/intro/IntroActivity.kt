package ralrevik.application.ui.intro

import androidx.appcompat.app.AppCompatActivity

/** Intro screen; "introtype" picks what it introduces (TypeKYCCheck: the account-verification intro). */
class IntroActivity : AppCompatActivity() {
    companion object {
        const val TypeKYCCheck = 1
    }
}
