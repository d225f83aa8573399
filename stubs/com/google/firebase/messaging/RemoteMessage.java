// Local stand-in for Firebase Cloud Messaging (RemoteMessage): built from intent extras;
// "notification.title" / "notification.body" form the notification, other strings are the data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        String title = null, body = null;
        if (extras != null) for (String k : extras.keySet()) {
            Object v = extras.get(k);
            if (!(v instanceof String)) continue;
            if (k.equals("notification.title")) title = (String) v;
            else if (k.equals("notification.body")) body = (String) v;
            else data.put(k, (String) v);
        }
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final int PRIORITY_UNKNOWN = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_NORMAL = 2;

    /** The priority asked for and the one delivered (CleverTap's push handler reads both): a local message sets none. */
    public int getOriginalPriority() {
        return PRIORITY_UNKNOWN;
    }

    public int getPriority() {
        return PRIORITY_UNKNOWN;
    }

    public static class Notification {
        private final String body;
        private final String title;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
