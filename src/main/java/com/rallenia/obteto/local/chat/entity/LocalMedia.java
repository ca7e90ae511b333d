package com.rallenia.obteto.local.chat.entity;

/**
 * 本地媒体文件（图片），发送图片消息时使用
 */
public class LocalMedia {
    private String path;
    private String realPath;
    private String mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 真实路径，未单独设置时即为 path
     */
    public String getRealPath() {
        return realPath != null ? realPath : path;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
