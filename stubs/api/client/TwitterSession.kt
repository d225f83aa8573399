// Plain stand-in for the Twitter Kit's Session (not served here): the token its requests are signed with.
package api.client

import com.twitter.sdk.android.core.TwitterAuthToken

open class TwitterSession<T : TwitterAuthToken>(val authToken: T)
