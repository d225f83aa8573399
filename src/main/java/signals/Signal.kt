package signals

/** One signal sent through a [SignalBus]. */
interface Signal
