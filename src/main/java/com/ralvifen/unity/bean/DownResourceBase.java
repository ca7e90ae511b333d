/*
 * Holds three string lists (asset ids, urls and md5 values) as the shared base that
 * DownResourceParams and its nested DownResourceState both extend.
 */
package com.ralvifen.unity.bean;

import java.util.Arrays;
import java.util.List;

public class DownResourceBase {

    /**
     * The three lists are separate fields, and nothing here checks that they have the same length
     * or line up by index.
     */
    public List<String> assetIds;
    public List<String> urls;
    public List<String> md5s;

    public List<String> getAssetIds() {
        return assetIds;
    }

    public void setAssetIds(List<String> assetIds) {
        this.assetIds = assetIds;
    }

    public List<String> getMd5s() {
        return md5s;
    }

    public void setMd5s(List<String> md5s) {
        this.md5s = md5s;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public String toString() {
        // Calls toArray on each list, so all three must be non-null first; for lists [a], [u] and
        // [m] it gives DownResourceBase{assetIds=[a], urls=[u], md5s=[m]}.
        return "DownResourceBase{" +
                "assetIds=" + Arrays.toString(assetIds.toArray()) +
                ", urls=" + Arrays.toString(urls.toArray()) +
                ", md5s=" + Arrays.toString(md5s.toArray()) +
                '}';
    }
}
