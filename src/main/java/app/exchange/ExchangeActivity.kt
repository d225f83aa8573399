package app.exchange

import androidx.appcompat.app.AppCompatActivity

/** The exchange screen the orders empty state opens; callers only start it with a plain Intent. */
class ExchangeActivity : AppCompatActivity()
