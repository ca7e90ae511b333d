/*
 * A plain data holder for update download details, with one group of fields for the full download
 * (allUrl, allMd5, allVersion) and one for the incremental download (appendUrl, appendMd5). It has
 * only mutable fields with getters and setters and does no validation, so any string left unset
 * stays null and allVersion stays 0.
 */
package com.rallenia.obteto.common.stringupdate.bean;

import androidx.annotation.Keep;

@Keep
public class DynamicUpdatesBean {

    // 全量
    private String allUrl;
    // 增量
    private String appendUrl;

    // 全量
    private String allMd5;
    // 增量
    private String appendMd5;

    // 全量
    private int allVersion;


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
        return "DynamicUpdatesBean{" +
                ", allUrl='" + allUrl + '\'' +
                ", appendUrl='" + appendUrl + '\'' +
                ", allMd5='" + allMd5 + '\'' +
                ", appendMd5='" + appendMd5 + '\'' +
                '}';
    }
}
