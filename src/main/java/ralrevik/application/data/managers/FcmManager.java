package ralrevik.application.data.managers;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import logging.Logger2;
import app.prefs.PreferenceStore;
import text.StringUtils;

public final class FcmManager
{
    public final String tag = FcmManager.class.getSimpleName();
    
    /**
     * Channels are lowercased first, so "BTC" and "btc" are the same topic; a channel already
     * recorded is not subscribed again.
     */
    public final void subscribeChannel(String channel)
    {
        if (channel != null && !StringUtils.isEmpty(channel))
        {
            channel = channel.toLowerCase();
            Map<String, String> channelMap = getChannelList();
            
            if (!channelMap.containsKey(channel))
            {
                // The channel is recorded as active as soon as the task is queued, without waiting
                // for the subscription result.
                FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new B3.a_2(channel));
                
                // Reloads the stored map just before writing, so the put is applied to the latest
                // saved list.
                channelMap = getChannelList();
                channelMap.put(channel, "active");
                PreferenceStore.putString("channels", new Gson().toJson(channelMap));
            }
        }
    }

    /**
     * A null channel fails at toLowerCase and is only logged, whereas subscribeChannel skips it
     * silently.
     */
    public final void unsubscribeChannel(String channel)
    {
        try
        {
            channel = channel.toLowerCase();
            Map<String, String> channelMap = getChannelList();
            
            if (channelMap.containsKey(channel))
            {
                FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new s.f_2(channel, 20));
                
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

    /**
     * Channels are stored as a JSON object of name to "active" under "channels"; returns an empty
     * map when nothing is stored or parsing fails.
     */
    public final Map<String, String> getChannelList()
    {
        Map<String, String> channelMap = new HashMap<>();
        
        try
        {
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
