/*
 * Maps a short carrier key to an entry that holds three display strings and the address of a
 * privacy agreement, and looks entries up by that key. Each constant reads its texts from string
 * resources through the static YacBaseApplication.context when the enum class is first
 * initialized. That context must therefore be set before any code touches MobileOperator, or
 * initialization fails.
 */
package com.ralvifen.local.model;

import android.text.TextUtils;

import com.rallenia.obteto.common.YacBaseApplication;
import com.rallenia.obteto.R;

public enum MobileOperator {

    /**
     * The first argument is the key that getOperator matches on; the three resource strings fill
     * name, brandShown and privacyDetail in that order, and the address fills privacyUrl.
     */
    CMCC("CM", YacBaseApplication.context.getString(R.string.cmcc),
            YacBaseApplication.context.getString(R.string.cmcc_provide_service),
            YacBaseApplication.context.getString(R.string.cmcc_authentication),
            "https://wap.cmpassport.com/resources/html/contract.html"),
    UNICOM("CU", YacBaseApplication.context.getString(R.string.unicom),
            YacBaseApplication.context.getString(R.string.unicom_provide_service),
            YacBaseApplication.context.getString(R.string.unicom_authentication),
            "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"),
    TELECOM("CT", YacBaseApplication.context.getString(R.string.telecom),
            YacBaseApplication.context.getString(R.string.telecom_provide_service),
            YacBaseApplication.context.getString(R.string.telecom_authentication),
            "https://e.189.cn/sdk/agreement/detail.do?hidetop=true");

    public final String key;
    public final String name;
    public final String brandShown;
    public final String privacyDetail;
    public final String privacyUrl;

    MobileOperator(String key, String name, String brandShown, String privacyDetail, String privacyUrl) {
        this.key = key;
        this.name = name;
        this.brandShown = brandShown;
        this.privacyDetail = privacyDetail;
        this.privacyUrl = privacyUrl;
    }

    /**
     * Scans values() in declaration order and returns the first entry whose key equals the
     * argument; no entry has a null key, so null or an unknown key such as "XX" returns null,
     * which callers must handle.
     */
    public static MobileOperator getOperator(String key) {
        for (MobileOperator operator : MobileOperator.values()) {
            if (TextUtils.equals(operator.key, key)) {
                return operator;
            }
        }
        return null;
    }
}
