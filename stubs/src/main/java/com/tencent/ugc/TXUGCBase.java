// Stand-in for Tencent UGC SDK (com.tencent.ugc.TXUGCBase), not served on Maven Central.
// It only records the licence it is given; it never reports a licence as valid.
package com.tencent.ugc;

import android.content.Context;

public class TXUGCBase {
    private static final TXUGCBase INSTANCE = new TXUGCBase();

    private String licenceUrl;
    private String licenceKey;

    public static TXUGCBase getInstance() { return INSTANCE; }

    public void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
    }

    public String getLicenceUrl() { return licenceUrl; }

    public String getLicenceKey() { return licenceKey; }

    /** The SDK's licence description; this stand-in holds no licence, so it is always empty. */
    public String getLicenceInfo(Context context) { return ""; }
}
