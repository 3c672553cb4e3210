// Stand-in for Umeng push's PushAgent: no push server; keeps handlers and aliases, registers at once.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    public static final String DEVICE_TOKEN = "stand-in-device-token";
    private static PushAgent instance;

    public boolean debugMode;
    public int displayNotificationNumber;
    public UmengMessageHandler messageHandler;
    public UmengNotificationClickHandler notificationClickHandler;
    /** Bound aliases: alias type to alias. */
    public final Map<String, String> aliases = new HashMap<String, String>();
    public boolean appStarted;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    /**
     * Unlike Umeng, which registers the device with its push server and can fail, this stub always
     * posts onSuccess with the fixed DEVICE_TOKEN to the main looper.
     */
    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(DEVICE_TOKEN);
            }
        });
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        aliases.put(type, alias);
        callback.onMessage(true, "");
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        aliases.remove(type);
        callback.onMessage(true, "");
    }

    public void onAppStart() {
        appStarted = true;
    }
}
