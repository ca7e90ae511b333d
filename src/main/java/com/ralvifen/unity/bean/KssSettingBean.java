/*
 * Models a response in three layers: the outer object's result holds a Result, and that Result's
 * data holds a Data. The outer class and Result each keep their own code and msg, so checking one
 * does not cover the other.
 */
package com.ralvifen.unity.bean;

import java.util.List;

public class KssSettingBean {

    public Result result;
    public String status;
    public int code;
    public String reason;
    public String msg;

    public static class Result {

        public int code;
        public Data data;
        public String msg;
        public String request_id;
    }

    public static class Data {

        public String type;
        public String access_key;
        public String bucket;
        public String callback_url;
        public String image_id;
        /**
         * The image size limits are longs and read 0 when never set.
         */
        public long max_image_size;
        public long min_image_size;
        public String object_key;
        public String url;
        public List<String> format_list;
    }
}
