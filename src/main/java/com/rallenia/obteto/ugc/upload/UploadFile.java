/*
 * Serializable record of one upload item: its local path and File, a status code from the
 * constants below, progress, type, quality, MD5, optional bytes and an ImageUploadBean. The icon
 * is transient because a Drawable is not serializable, so it is null after deserialization.
 */
package com.rallenia.obteto.ugc.upload;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.rallenia.obteto.ugc.upload.bean.ImageUploadBean;

import java.io.File;
import java.io.Serializable;

public class UploadFile implements Serializable {

    /** 未开始 */
    public static final int STATUS_NOT_START = 0;
    /** 已开始 */
    public static final int STATUS_STARTED = 1;
    /** 上传中 */
    public static final int STATUS_UPLOADING = 2;
    /** 初始化完成 */
    public static final int STATUS_INIT = 3;
    /** uploadPart中 */
    public static final int STATUS_UPLOADPART = 4;
    /** listPart中 */
    public static final int STATUS_LISTING = 5;
    /** completePart中 */
    public static final int STATUS_COMPLETE = 6;
    /** 完成 */
    public static final int STATUS_FINISH = 7;
    /** 失败 */
    public static final int STATUS_FAIL = 8;
    /** 初始化失败 */
    public static final int STATUS_INIT_FAIL = 9;
    /** 上传片段失败 */
    public static final int STATUS_UPLOADPART_FAIL = 10;
    /** 列举列表失败 */
    public static final int STATUS_LISTING_FAIL = 11;
    /** complePart失败 */
    public static final int STATUS_COMPLETE_FAIL = 12;

    private static final long serialVersionUID = 1L;
    public File file;
    public String localUrl;
    public int progress;
    public int status;
    public String type;
    public ImageUploadBean imageUploadBean;
    public byte[] bytes;
    public transient Drawable icon;
    /**
     * Starts empty rather than null, so string use needs no null check before an MD5 is set.
     */
    public String md5 = "";
    public String qulity;

    public UploadFile(){}

    /**
     * Defaults the quality to "middle".
     */
    public UploadFile(String localUrl, String type){
        this(localUrl, type, "middle");
    }

    public UploadFile(String localUrl, String type, String qulity ) {
        this.status = STATUS_NOT_START;
        // The File is built from the path without checking that it exists.
        this.file = new File(localUrl);
        this.localUrl = localUrl;
        this.progress = 0;
        this.type = type;
        this.qulity = qulity;
    }

    @Override
    @NonNull
    public String toString(){
        // Needs file to be set; the no-argument constructor leaves it null, which makes this throw
        // NullPointerException.
        return this.file.getName()+",upload?"+this.status+",progress:"+this.progress;
    }
}
