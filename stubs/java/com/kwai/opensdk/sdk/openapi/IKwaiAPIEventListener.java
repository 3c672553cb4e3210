// Stand-in for the Kwai share SDK's IKwaiAPIEventListener (receives the Kwai app's answers).
package com.kwai.opensdk.sdk.openapi;

import com.kwai.opensdk.sdk.model.base.BaseResp;

public interface IKwaiAPIEventListener {
    void onRespResult(BaseResp resp);
}
