// Stand-in for Firebase Messaging's RemoteMessage: a data map and an optional notification (title,
// body); Builder makes one so a run can hand it to the messaging service.
package com.google.firebase.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Firebase's RemoteMessage.Builder takes the recipient in its constructor, but this Builder takes
 * no arguments.
 */
public final class RemoteMessage implements Parcelable {
    private final Bundle data;
    private final Notification notification;

    private RemoteMessage(Bundle data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    /**
     * Every key in the bundle is copied into the map, whereas Firebase's getData leaves out its
     * reserved keys, such as those starting with "google.".
     */
    public Map<String, String> getData() {
        Map<String, String> map = new HashMap<>();
        for (String key : data.keySet()) {
            map.put(key, data.getString(key));
        }
        return map;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;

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

    public static final class Builder {
        private final Bundle data = new Bundle();
        private Notification notification;

        public Builder addData(String key, String value) {
            data.putString(key, value);
            return this;
        }

        /** Stand-in only: a notification part, as a server would send it. */
        public Builder setNotification(String title, String body) {
            notification = new Notification(title, body);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new Bundle(data), notification);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(data);
        out.writeInt(notification == null ? 0 : 1);
        if (notification != null) {
            out.writeString(notification.title);
            out.writeString(notification.body);
        }
    }

    public static final Creator<RemoteMessage> CREATOR = new Creator<RemoteMessage>() {
        @Override
        public RemoteMessage createFromParcel(Parcel in) {
            Bundle data = in.readBundle(RemoteMessage.class.getClassLoader());
            Notification notification = in.readInt() == 0 ? null : new Notification(in.readString(), in.readString());
            return new RemoteMessage(data, notification);
        }

        @Override
        public RemoteMessage[] newArray(int size) {
            return new RemoteMessage[size];
        }
    };
}
