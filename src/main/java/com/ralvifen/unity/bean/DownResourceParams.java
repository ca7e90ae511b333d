/*
 * Describes a resource download in two shapes that both extend DownResourceBase and so carry its
 * assetIds, urls and md5s lists. The outer class adds a userId and a stateId. The nested
 * DownResourceState is a sibling, not a subclass of the outer class: it repeats those two ids and
 * adds an index, a bk_img string, stateText and a defaultId. Because it is static, it can be
 * created without an outer instance.
 */
package com.ralvifen.unity.bean;

public class DownResourceParams extends DownResourceBase {

    public String userId;

    public String stateId;

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * Declares its own userId and stateId, so values set on a DownResourceParams never appear here
     * and the two must be filled separately.
     */
    public static class DownResourceState extends DownResourceBase {

        /**
         * index and defaultId are primitive ints that read 0 until set, while the string fields
         * read null.
         */
        public int index;


        public String stateId;

        public String bk_img;


        public String stateText;

        public String userId;

        public int defaultId;


        public String getBk_img() {
            return bk_img;
        }

        public void setBk_img(String bk_img) {
            this.bk_img = bk_img;
        }


        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public String getStateText() {
            return stateText;
        }

        public void setStateText(String stateText) {
            this.stateText = stateText;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getDefaultId() {
            return defaultId;
        }

        public void setDefaultId(int defaultId) {
            this.defaultId = defaultId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
