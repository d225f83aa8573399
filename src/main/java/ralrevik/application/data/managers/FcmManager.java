/*
 * Handles Firebase Cloud Messaging. It forwards a new device token to the server and mirrors topic
 * subscriptions in a JSON map stored under "channels". subscribeChannel and unsubscribeChannel
 * lowercase the topic and check the map from getChannelList. They call FirebaseMessaging only when
 * the map shows the state would change, then re-read, edit and store the map.
 */
package ralrevik.application.data.managers;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import logging.Logger2;
import app.prefs.PreferenceStore;
import text.StringUtils;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.remote.apimanager.ApiManager2;
import ralrevik.application.utils.Utils;

public final class FcmManager
{
    public final String tag = FcmManager.class.getSimpleName();

    /**
     * Result of FirebaseMessaging's token request: as in FcmService.onNewToken, a signed-in user's
     * token goes to the server only when it differs from the stored "fcmtoken".
     */
    public final void onTokenTask(Task<String> task)
    {
        // A failed task is logged, and no token is sent.
        if (!task.isSuccessful())
        {
            Logger2.logException(task.getException(), tag, "onTokenTask");
            return;
        }
        String token = task.getResult();
        // Sends only when session credentials exist and the token differs from the stored
        // "fcmtoken". Because the comparison uses a "" default, a non-empty first token is sent
        // for a signed-in user.
        if (token != null && Utils.hasSessionCredentials()
                && !token.equals(PreferenceStore.getStringWithDefault("fcmtoken", "")))
        {
            ApiManager2.INSTANCE.sendDeviceToken(new CompositeDisposable(), Ralrevik.getInstance(), token);
        }
    }
    
    public final void subscribeChannel(String channel)
    {
        if (channel != null && !StringUtils.isEmpty(channel))
        {
            // Lowercased so "News" and "news" share one topic and one map key.
            channel = channel.toLowerCase();
            Map<String, String> channelMap = getChannelList();
            
            if (!channelMap.containsKey(channel))
            {
                // The map entry is written right after this call, without waiting for the returned
                // task's result.
                FirebaseMessaging.getInstance().subscribeToTopic(channel);
                
                channelMap = getChannelList();
                channelMap.put(channel, "active");
                PreferenceStore.putString("channels", new Gson().toJson(channelMap));
            }
        }
    }

    public final void unsubscribeChannel(String channel)
    {
        try
        {
            // A null channel throws here and is only logged by the catch below.
            channel = channel.toLowerCase();
            Map<String, String> channelMap = getChannelList();
            
            if (channelMap.containsKey(channel))
            {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(channel);
                
                channelMap = getChannelList();
                channelMap.remove(channel);
                PreferenceStore.putString("channels", new Gson().toJson(channelMap));
            }
        }
        catch (Exception e)
        {
            Logger2.logException(e, tag, "unsubsucribeChannel");
        }
    }

    public final Map<String, String> getChannelList()
    {
        Map<String, String> channelMap = new HashMap<>();
        
        try
        {
            // An absent key parses as "{}", an empty map; on a parse error, the empty HashMap
            // created above is returned.
            String channelList = PreferenceStore.getStringWithDefault("channels", "{}");
            Type type = new TypeToken<Map<String, String>>(){}.getType();
            channelMap = new Gson().fromJson(channelList, type);
        }
        catch (Exception e)
        {
            Logger2.logException(e, tag, "getChannelList");
        }
        
        return channelMap;
    }
}
