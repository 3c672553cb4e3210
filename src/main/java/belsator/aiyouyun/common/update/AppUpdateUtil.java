/*
 * Configures and runs app update checks with the update plugin. init stores a global UpdateConfig:
 * a signed POST to the upgrade endpoint carrying platform, client type and version, a parser that
 * honours the server's forced flag, and a strategy that always shows the update and download
 * dialogs and never auto-installs. checkUpdate runs that configuration as is, while
 * checkUpdateNeverForce swaps in a parser that never forces and toasts when there is no update or
 * the check fails; both need init to have run first.
 */
package belsator.aiyouyun.common.update;

import android.app.Activity;
import android.content.Context;

import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.common.util.UIUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * app更新
 */
public class AppUpdateUtil {


    public static void init(final Context context) {
        String platform = "android";
        // Hard-coded client version, the same literal UpdateEntity compares against; both must
        // change together.
        String version = "3.1.26";
        HttpParams httpParams = new HttpParams();
        httpParams.put("platform", platform);
        httpParams.put("client_type", platform);
        httpParams.put("version", version);

        CheckEntity checkEntity = new CheckEntity();
        checkEntity.setMethod("POST");
        checkEntity.setUrl("https://v2.api.update-server.example/api/v1/global/upgrade/index.json");
        Map<String, String> map = new HashMap<>();
        map.put("platform", platform);
        map.put("client_type", platform);
        map.put("version", version);
        // The signature is computed over httpParams, which hold the same three fields as this map,
        // so the signature itself is not part of what is signed.
        map.put("signature", ApiTool.getSign(httpParams));
        checkEntity.setParams(map);
        UpdateConfig.getConfig()
                .setCheckEntity(checkEntity)
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String source) {
                        return parseResponse(source, true);
                    }
                })
                .setUpdateStrategy(new UpdateStrategy() {
                    @Override
                    public boolean isShowUpdateDialog(Update update) {
                        // Show the update dialog for every update the parser returns.
                        return true;
                    }

                    @Override
                    public boolean isAutoInstall() {
                        return false;
                    }

                    @Override
                    public boolean isShowDownloadDialog() {
                        return true;
                    }
                });
    }

    /*
    更新检测，有则弹出弹窗，无则不弹出。
     */
    public static void checkUpdate(Activity activity) {
        // Sets nothing on the builder, so the check entity, parser and strategy come from the
        // config set in init.
        UpdateBuilder.create().check();
    }

    /*
    更新：不强制，无更新或请求失败时提示。
     */
    public static void checkUpdateNeverForce(final Activity activity) {
        UpdateBuilder.create().setCheckCallback(new CheckCallback() {
            @Override
            public void onCheckStart() {
            }

            @Override
            public void hasUpdate(Update update) {
            }

            @Override
            public void noUpdate() {
                UIUtils.toast(activity, "已经是最新版本");
            }

            @Override
            public void onCheckError(Throwable t) {
                UIUtils.toast(activity, "请求失败");
            }

            @Override
            public void onUserCancel() {
            }

            @Override
            public void onCheckIgnore(Update update) {

            }
        }).setUpdateParser(new UpdateParser() {
            @Override
            public Update parse(String source) {
                // Passing false means a status of "1" from the server still yields an optional
                // update.
                return parseResponse(source, false);
            }
        }).check();
    }

    /*
    解析地址，以及是否强制。
     */
    public static Update parseResponse(String json, boolean isForce) {
        // An Update is returned even when respCode is not "0000" or the JSON is malformed; it then
        // carries none of the fields set below.
        Update update = new Update();
        try {
            JSONObject o = new JSONObject(json);
            if ("0000".equals(o.optString("respCode"))) {
                JSONObject data = o.optJSONObject("respResult");
                update.setUpdateUrl(data.optString("link"));
                // The version code is the dotted version with its dots removed, e.g. "3.1.26"
                // becomes 3126.
                int versionCode = Integer.valueOf(data.optString("version").replace(".", ""));
                update.setVersionCode(versionCode);
                update.setVersionName(data.optString("version"));
                update.setUpdateContent(data.optString("msg"));
                if (isForce) {
                    // Forced only when status is exactly "1".
                    update.setForced(data.optString("status").equals("1"));
                } else {
                    update.setForced(false);
                }
                // ignore_able defaults to false when missing.
                update.setIgnore(data.optBoolean("ignore_able", false));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return update;
    }
}
