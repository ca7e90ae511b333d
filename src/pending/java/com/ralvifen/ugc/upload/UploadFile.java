/*
 * Serializable record of one file to upload, holding its path, File, type, quality, progress and
 * an int status drawn from the STATUS_ constants, with optional bytes and md5. The path
 * constructors start every upload at STATUS_NOT_START with progress 0.
 */
package com.ralvifen.ugc.upload;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.Serializable;

/**
 * 上传文件信息
 */
public class UploadFile implements Serializable{

    /**
     * Codes run from 0 to 12, and the four failure codes 9 to 12 pair by name with the stages 3 to
     * 6; for example, STATUS_UPLOADPART 4 pairs with STATUS_UPLOADPART_FAIL 10.
     */
    public static final int STATUS_NOT_START = 0;
    public static final int STATUS_STARTED = 1;
    public static final int STATUS_UPLOADING = 2;
    public static final int STATUS_INIT = 3;
    public static final int STATUS_UPLOADPART = 4;
    public static final int STATUS_LISTING= 5;
    public static final int STATUS_COMPLETE = 6;
    public static final int STATUS_FINISH = 7;
    public static final int STATUS_FAIL=8;
    public static final int STATUS_INIT_FAIL=9;
    public static final int STATUS_UPLOADPART_FAIL=10;
    public static final int STATUS_LISTING_FAIL=11;
    public static final int STATUS_COMPLETE_FAIL=12;
    public static final long serialVersionUID = 1L;
    public byte[] bytes;
    public String md5="";

    /**
     * Drawable is not Serializable, so the icon is transient and is not kept when serialized.
     */
    public transient Drawable icon;
    /**
     * This constructor leaves status at 0 (STATUS_NOT_START) and file and localUrl null.
     */
    public UploadFile(){

    }
    /**
     * 上传状态
     */
    public int status;


    public File file;


    public String localUrl;
    public int progress;
    public String type;
    public String qulity;

    public UploadFile(String localUrl,String type) {
        // Quality defaults to middle.
        this(localUrl,type,"middle");
    }
    public UploadFile(String localUrl,String type,String quality) {
        this.status=STATUS_NOT_START;
        // The File is built from localUrl without checking that it exists.
        this.file = new File(localUrl);
        this.localUrl = localUrl;
        this.progress = 0;
        this.type = type;
        this.qulity = quality;
    }

    @Override
    public String toString() {
        // toString calls file.getName(), so file must be set first; for example, photo.jpg at
        // status 2 with progress 40 gives photo.jpg,upload?2,progress:40.
        return this.file.getName()+",upload?"+status+",progress:"+progress;
    }

}
