package ralrevik.application

import android.app.Application

class Ralrevik : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: Ralrevik
            private set
    }
}
