/*
 * Turns an HTTP client and converter into one client object with a fixed base URL and custom Gson
 * adapters. It then hands out service implementations created from that object, cached per
 * interface class in a concurrent map. The no-argument constructor wires the HTTP client to the
 * shared guest session provider. The session constructor instead signs requests with the given
 * session and the shared auth config.
 */
package api.client

import Ln.D_2
import Od.o_2
import com.google.gson.GsonBuilder
import com.twitter.sdk.android.core.TwitterAuthConfig
import java.util.concurrent.ConcurrentHashMap
import sm.B_2

class ApiClientProvider(httpClient: B_2, converter: Qd.p_2) {

    val services = ConcurrentHashMap<Class<*>, Any>()

    val retrofit: D_2 = buildRetrofit(httpClient, converter)

    @Suppress("UNCHECKED_CAST")
    fun <T> getService(serviceClass: Class<T>): T {
        if (!services.contains(serviceClass)) {
            // putIfAbsent keeps whichever instance was stored first, so callers racing here still
            // end up sharing one cached service.
            services.putIfAbsent(serviceClass, retrofit.b(serviceClass))
        }
        return services[serviceClass] as T
    }

    /**
     * Creates a client authenticated through the guest session provider
     */
    constructor() : this(createDefaultClient(), Qd.p_2())

    /**
     * Creates a client that signs its requests for the given session
     * @param session session to sign requests with, must not be null
     */
    constructor(session: Od.p_2?) : this(createSessionClient(session), Qd.p_2())

    companion object {
        private fun createDefaultClient(): B_2 {
            // The same guest session provider is passed to both components below, so they work
            // from one shared source.
            val sessionProvider = o_2.c().b()
            val builder = B_2.a_2().apply {
                b(Rd.e_2.a())
                g = Rd.c_2(sessionProvider)
                a(Rd.a_2(sessionProvider))
                d.add(Rd.b_2())
            }
            return B_2(builder)
        }

        private fun createSessionClient(session: Od.p_2?): B_2 {
            val authConfig: TwitterAuthConfig = o_2.c().d
            // A null session fails with IllegalArgumentException, and this happens only after the
            // shared auth config has been read.
            if (session == null) throw IllegalArgumentException("Session must not be null.")
            val client = B_2.a_2().apply {
                b(Rd.e_2.a())
                a(Rd.d_2(session, authConfig))
            }
            return B_2(client)
        }

        private fun buildRetrofit(httpClient: B_2, converter: Qd.p_2): D_2 {
            val gson = GsonBuilder()
                    .registerTypeAdapterFactory(Td.i_2())
                    .registerTypeAdapterFactory(Td.j_2())
                    .registerTypeAdapter(Td.c_2::class.java, Td.d_2())
                    .create()
            return D_2.b_2().apply {
                b = httpClient
                b("https://api.twitter.com")
                a(Mn.a_2(gson))
            }.c()
        }
    }
}
