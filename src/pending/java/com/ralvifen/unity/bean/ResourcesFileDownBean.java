/*
 * Describes one downloadable asset file. It holds the file url and md5, an accompanying json and
 * its md5, a content md5, an asset id and version, a display name, a u3d_domain JSON object and a
 * local path. Gson annotations map JSON keys onto fields. canDownload decides from the url and md5
 * whether a download can be attempted, and copy produces a new instance holding the
 * server-provided values.
 */
package com.ralvifen.unity.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class ResourcesFileDownBean implements Serializable {


    /**
     * transient keeps the local path out of Java serialization and out of Gson's default reading
     * and writing, so it has to be set again after a bean is rebuilt.
     */
    public transient String local_file_path;

    public String file_url;
    public String file_md5;
    public String file_json;
    public String file_json_md5;

    public String file_content_md5;

    /**
     * Gson fills assetId from either an asset_id or a state_id key and writes it back out as
     * asset_id.
     */
    @SerializedName(value = "asset_id",alternate = {"state_id"})
    public String assetId;
    /**
     * asset_version is a boxed Integer and is null when the key is absent.
     */
    public Integer asset_version;

    public String getLocal_file_path() {
        return local_file_path;
    }

    public void setLocal_file_path(String local_file_path) {
        this.local_file_path = local_file_path;
    }

    public Integer getAsset_version() {
        return asset_version;
    }

    public void setAsset_version(Integer asset_version) {
        this.asset_version = asset_version;
    }

    public String getFile_content_md5() {
        return file_content_md5;
    }

    public void setFile_content_md5(String file_content_md5) {
        this.file_content_md5 = file_content_md5;
    }

    /**
     * 状态名称
     */
    @SerializedName(value = "virtual_state_name")
    public String virtualStateName;


    @SerializedName("u3d_domain")
    public JSONObject u3d_domain;


    /**
     * 是否需要下载
     *
     * @return
     */
    public Boolean canDownload() {

        // TextUtils.isEmpty treats null and "" alike; with file_url set and file_md5 null this
        // gives false, and only two non-empty values give true.
        boolean b = !TextUtils.isEmpty(this.file_url) && !TextUtils.isEmpty(this.file_md5);


        return b;
    }


    /**
     * local_file_path is not set on the copy, so the new bean starts without a local path.
     */
    public ResourcesFileDownBean copy() {

        ResourcesFileDownBean resourcesFileDownBean = new ResourcesFileDownBean();
        resourcesFileDownBean.setAsset_id(assetId);
        resourcesFileDownBean.setFile_url(file_url);
        resourcesFileDownBean.setFile_md5(file_md5);
        resourcesFileDownBean.setFile_json(file_json);
        resourcesFileDownBean.setFile_json_md5(file_json_md5);
        resourcesFileDownBean.setFile_content_md5(file_content_md5);
        resourcesFileDownBean.setAsset_version(asset_version);
        // The setter stores the reference, so the copy and the original share one JSONObject, and
        // a change to it shows through both.
        resourcesFileDownBean.setU3d_domain(u3d_domain);


        return resourcesFileDownBean;

    }


    /**
     * The accessors use the asset_id spelling while the field is assetId; both read and write that
     * same field.
     */
    public String getAsset_id() {
        return assetId;
    }

    public void setAsset_id(String assetId) {
        this.assetId = assetId;
    }


    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getFile_md5() {
        return file_md5;
    }

    public void setFile_md5(String file_md5) {
        this.file_md5 = file_md5;
    }

    public String getFile_json() {
        return file_json;
    }

    public void setFile_json(String file_json) {
        this.file_json = file_json;
    }

    public String getFile_json_md5() {
        return file_json_md5;
    }

    public void setFile_json_md5(String file_json_md5) {
        this.file_json_md5 = file_json_md5;
    }

    public JSONObject getU3d_domain() {
        return u3d_domain;
    }

    public void setU3d_domain(JSONObject u3d_domain) {
        this.u3d_domain = u3d_domain;
    }
}
