// Stand-in for the Kwai share SDK's KwaiOpenAPI: opens no app; keeps each request, never answers.
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.content.Context;

import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class KwaiOpenAPI implements IKwaiOpenAPI {
    /** Every request sent through a KwaiOpenAPI, in order. */
    public static final List<BaseReq> sentReqs = new ArrayList<BaseReq>();

    private final String sessionId = UUID.randomUUID().toString();
    public OpenSdkConfig config;
    public final List<IKwaiAPIEventListener> listeners = new ArrayList<IKwaiAPIEventListener>();

    public KwaiOpenAPI(Context context) {
    }

    @Override
    public void setOpenSdkConfig(OpenSdkConfig config) {
        this.config = config;
    }

    @Override
    public void addKwaiAPIEventListerer(IKwaiAPIEventListener listener) {
        listeners.add(listener);
    }

    @Override
    public String getOpenAPISessionId() {
        return sessionId;
    }

    @Override
    public boolean sendReq(BaseReq req, Activity activity) {
        sentReqs.add(req);
        return true;
    }
}
