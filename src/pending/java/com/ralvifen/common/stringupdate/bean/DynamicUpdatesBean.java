/*
 * Data holder describing a full update (version, URL, MD5) and an append update (URL, MD5). Its
 * values can be read and written either through the public fields or through the getters and
 * setters. @Keep keeps the class and its members from being stripped when the code is shrunk.
 */
package com.ralvifen.common.stringupdate.bean;

import androidx.annotation.Keep;

@Keep
public class DynamicUpdatesBean {
    public int allVersion;
    public String allUrl;
    public String appendUrl;
    public String allMd5;
    public String appendMd5;

    public String getAllMd5() {
        return allMd5;
    }

    public String getAllUrl() {
        return allUrl;
    }

    public int getAllVersion() {
        return allVersion;
    }

    public String getAppendMd5() {
        return appendMd5;
    }

    public String getAppendUrl() {
        return appendUrl;
    }

    public void setAllMd5(String allMd5) {
        this.allMd5 = allMd5;
    }

    public void setAllUrl(String allUrl) {
        this.allUrl = allUrl;
    }

    public void setAllVersion(int allVersion) {
        this.allVersion = allVersion;
    }

    public void setAppendMd5(String appendMd5) {
        this.appendMd5 = appendMd5;
    }

    public void setAppendUrl(String appendUrl) {
        this.appendUrl = appendUrl;
    }

    @Override
    public String toString() {
        // The text lists the URLs and MD5 values only; allVersion does not appear in it.
        return "DynamicUpdatesBean{" + ", allUrl='" + allUrl + '\'' +
                ", appendUrl='" + appendUrl + '\'' +
                ", allMd5='" + allMd5 + '\'' +
                ", appendMd5='" + appendMd5 + '\'' +
                '}';
    }
}
