package belsator.aiyouyun.data.medicalcase;

import java.net.URI;

/**
 * Decides how a signatory signs: not at all once signed, through the H5 link for electronic
 * signing, otherwise by hand on this device.
 */
public final class MedicalSignActionPolicy {
    /**
     * The three results of actionFor.
     */
    public static final int ACTION_NONE = 0;
    public static final int ACTION_DEVICE = 1;
    public static final int ACTION_H5 = 2;

    private MedicalSignActionPolicy() {}

    /**
     * A signatory is pending while no signing time is recorded and the status is not signed.
     */
    public static boolean isPending(String signStatus, String signedAt) {
        String time = signedAt == null ? "" : signedAt.trim();
        // The text "null" also counts as no time. A null status does not count as signed.
        return (time.isEmpty() || "null".equals(time))
                && !MedicalCaseConstants.SIGN_STATUS_SIGNED.equals(signStatus);
    }

    public static int actionFor(String signStatus, String signedAt, String signType) {
        if (!isPending(signStatus, signedAt)) return ACTION_NONE;
        // Any sign type other than electronic, null included, signs on the device.
        return MedicalCaseConstants.SIGN_TYPE_ELECTRONIC.equals(signType) ? ACTION_H5 : ACTION_DEVICE;
    }

    /**
     * The scheme, host and port of the API server, without path or trailing slash; "" when the
     * value is not an http(s) URL with a host.
     */
    public static String h5BaseUrlFromApiServer(String apiServer) {
        try {
            // Path, query and trailing slash are dropped. The scheme is lower-cased; the host
            // keeps its case.
            URI uri = new URI(apiServer == null ? "" : apiServer.trim());
            String scheme = uri.getScheme();
            if (uri.getHost() == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) return "";
            // getPort is -1 when no port is named, so no colon is added; an explicitly named
            // default port is kept.
            return scheme.toLowerCase() + "://" + uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "");
        } catch (Exception e) {
            return "";
        }
    }
}
