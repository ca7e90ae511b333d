/*
 * Holds one downloadable resource record: its id, remote file URL, checksums, a JSON payload, a
 * version and a domain object, plus a local path that is kept only on the device. canDownload
 * checks whether a fetch can start. copy produces a second record with the same string and number
 * values, and that record shares the same u3d_domain object.
 */
package com.rallenia.obteto.unity.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class ResourcesFileDownBean implements Serializable {

    /**
     * Gson reads this field from either "asset_id" or "state_id" but writes it back only as
     * "asset_id", so a record read under "state_id" is written out under the other key.
     */
    @SerializedName(value = "asset_id", alternate = "state_id")
    private String assetId;
    private String file_url;
    private String file_md5;
    private String file_json;
    private String file_json_md5;
    private String file_content_md5;
    private Integer asset_version;
    @SerializedName(value = "u3d_domain")
    private JSONObject u3d_domain; 

    //本地文件地址
    private transient String local_file_path;

    @SerializedName(value = "virtual_state_name")
    private String virtualStateName; //virtual_state_name

    /**
     * Returns true only when both file_url and file_md5 are non-empty. TextUtils.isEmpty treats
     * null and "" alike, so a record with a URL but with file_md5 null or "" returns false.
     */
    public Boolean canDownload() {
        return !TextUtils.isEmpty(file_url) && !TextUtils.isEmpty(file_md5);
    }

    /**
     * Copies field by field. local_file_path and virtualStateName are never assigned here and stay
     * null on the result. u3d_domain is the same JSONObject instance, so a change made through one
     * record shows in the other.
     */
    public ResourcesFileDownBean copy() {
        ResourcesFileDownBean bean = new ResourcesFileDownBean();
        bean.assetId = this.assetId;
        bean.file_url = this.file_url;
        bean.file_md5 = this.file_md5;
        bean.file_json = this.file_json;
        bean.file_json_md5 = this.file_json_md5;
        bean.file_content_md5 = this.file_content_md5;
        bean.asset_version = this.asset_version;
        bean.u3d_domain = this.u3d_domain;
        return bean;
    }

    public String getAsset_id() {
        return assetId;
    }

    public Integer getAsset_version() {
        return asset_version;
    }

    public String getFile_content_md5() {
        return file_content_md5;
    }

    public String getFile_json() {
        return file_json;
    }

    public String getFile_json_md5() {
        return file_json_md5;
    }

    public String getFile_md5() {
        return file_md5;
    }

    public String getFile_url() {
        return file_url;
    }





    public String getLocal_file_path() {
        return local_file_path;
    }

    public JSONObject getU3d_domain() {
        return u3d_domain;
    }

    public void setAsset_id(String asset_id) {
        this.assetId = asset_id;
    }

    public void setAsset_version(Integer asset_version) {
        this.asset_version = asset_version;
    }

    public void setFile_content_md5(String file_content_md5) {
        this.file_content_md5 = file_content_md5;
    }

    public void setFile_json(String file_json) {
        this.file_json = file_json;
    }

    public void setFile_json_md5(String file_json_md5) {
        this.file_json_md5 = file_json_md5;
    }

    public void setFile_md5(String file_md5) {
        this.file_md5 = file_md5;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setLocal_file_path(String local_file_path) {
        this.local_file_path = local_file_path;
    }

    public void setU3d_domain(JSONObject u3d_domain) {
        this.u3d_domain = u3d_domain;
    }
}
