package providers

/**
 * The service type that `Providers` lists through ServiceLoader. Nothing in this source
 * implements it, so the list is empty.
 */
interface CryptoPackAppState
