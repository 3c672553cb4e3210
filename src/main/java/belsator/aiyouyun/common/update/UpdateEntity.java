/*
 * Parses the upgrade response into public fields and decides whether the server offers a newer
 * version than the built-in "3.1.26". Only when respCode is "0000" and the server version compares
 * higher are the link, message, force flag and page filled in; otherwise they keep their defaults
 * and hasNewVersion stays false.
 */
package belsator.aiyouyun.common.update;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateEntity extends AiyouyunResultEntity {

    public String link = "";
    public String version = "";
    public String msg = "";
    public String status = "0";
    public boolean isForceUpdate;
    public boolean hasNewVersion;
    public String page = "";

    @Override
    public AiyouyunResultEntity parse(String json) {
        // Keeps only the part before the first hyphen, so "3.1.26" stays whole, while a value like
        // "3.1.26-beta" would compare as "3.1.26".
        String[] v = "3.1.26".split("-", 2);
        return parse(json, v[0]);
    }

    AiyouyunResultEntity parse(String json, String nowVersion) {
        try {
            JSONObject o = new JSONObject(json);
            code = o.optString("respCode");
            message = o.optString("respMsg");
            if ("0000".equals(code)) {
                JSONObject data = o.optJSONObject("respResult");
                // A missing respResult yields an empty version, which fails the format check in
                // isNewerVersion, so data is never read while null.
                version = data == null ? "" : data.optString("version");
                if (isNewerVersion(version, nowVersion)) {
                    hasNewVersion = true;
                    link = data.optString("link");
                    msg = data.optString("msg");
                    status = data.optString("forceupdate");
                    page = data.optString("page");
                    // An empty forceupdate is stored as "0"; isForceUpdate is set separately from
                    // the numeric value, which optInt reads as 0 when absent.
                    if ("".equals(status))
                        status = "0";
                    if (data.optInt("forceupdate", 0) == 1)
                        isForceUpdate = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * True only when the first argument is strictly higher. Parts are compared numerically left to
     * right, a missing part counting as 0: "3.2" against "3.1.26" is true at 2 > 1, "3.1.0"
     * against "3.1" is false, and anything not made of dotted digits is false.
     */
    private static boolean isNewerVersion(String currentVer, String latestVer) {
        if (!currentVer.matches("[0-9]+(?:\\.[0-9]+)*")
                || !latestVer.matches("[0-9]+(?:\\.[0-9]+)*"))
            return false;
        String[] currentTeams = currentVer.split("\\.");
        String[] latestTeams = latestVer.split("\\.");
        int i = 0;
        try {
            while (i < Math.max(currentTeams.length, latestTeams.length)) {
                int ct = 0;
                int lt = 0;
                if (i < currentTeams.length)
                    ct = Integer.parseInt(currentTeams[i]);
                if (i < latestTeams.length)
                    lt = Integer.parseInt(latestTeams[i]);
                if (ct != lt)
                    return ct > lt;
                i++;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

}
