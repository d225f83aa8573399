package app.buycrypto

import androidx.appcompat.app.AppCompatActivity

/** The buy screen the orders empty state opens; callers only start it with a plain Intent. */
class BuyCryptoActivity : AppCompatActivity()
