/*
 * Parcelable holder for a set of animation asset ids: sitting pose, held props, state, expression
 * and a together animation, plus a map of the nodes currently shown. Instances are built from a
 * Parcel through CREATOR. writeToParcel must emit the fields in the same order the Parcel
 * constructor reads them.
 */
package com.ralvifen.local.unity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import io.rong.common.ParcelUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class AnimInfoCollection implements Parcelable {

    public String sitAssetId; //坐姿动画
    public List<String> heldList; // 手持道具资产
    public String stateAssetId;
    public String expressionAssetId; // 表情
    public String togetherAssetId;
    /**
     * This is a raw HashMap, so keys and values are not type-checked; getCurrentNodes hands it out
     * as Map<String, String> without any check.
     */
    public HashMap currentNodes; // 当前显示的节点信息 Map string:string

    /**
     * Reads the six fields in the exact order writeToParcel writes them; reordering either side
     * shifts every later field.
     */
    public AnimInfoCollection(Parcel in) {
        this.sitAssetId = in.readString();
        this.heldList = in.createStringArrayList();
        this.stateAssetId = in.readString();
        this.expressionAssetId = in.readString();
        this.togetherAssetId = in.readString();
        this.currentNodes = in.readHashMap(Map.class.getClassLoader());
    }

    public Map<String, String> getCurrentNodes() {
        return currentNodes;
    }

    public String getExpressionAssetId() {
        return expressionAssetId;
    }

    public List<String> getHeldList() {
        return heldList;
    }

    public String getSitAssetId() {
        return sitAssetId;
    }

    public String getStateAssetId() {
        return stateAssetId;
    }

    public String getTogetherAssetId() {
        return togetherAssetId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public void setCurrentNodes(HashMap currentNodes) {
        this.currentNodes = currentNodes;
    }

    public void setExpressionAssetId(String expressionAssetId) {
        this.expressionAssetId = expressionAssetId;
    }

    public void setHeldList(List<String> heldList) {
        this.heldList = heldList;
    }

    public void setSitAssetId(String sitAssetId) {
        this.sitAssetId = sitAssetId;
    }

    public void setStateAssetId(String stateAssetId) {
        this.stateAssetId = stateAssetId;
    }

    public void setTogetherAssetId(String togetherAssetId) {
        this.togetherAssetId = togetherAssetId;
    }

    /**
     * Writes through ParcelUtils rather than Parcel directly; the order here is the contract with
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, sitAssetId);
        ParcelUtils.writeToParcel(dest, heldList);
        ParcelUtils.writeToParcel(dest, stateAssetId);
        ParcelUtils.writeToParcel(dest, expressionAssetId);
        ParcelUtils.writeToParcel(dest, togetherAssetId);
        ParcelUtils.writeToParcel(dest, currentNodes);
    }

    /**
     * Required by Parcelable to rebuild single instances and arrays on the receiving side.
     */
    public static final Parcelable.Creator<AnimInfoCollection> CREATOR = new Parcelable.Creator<AnimInfoCollection>() {
        @Override
        public AnimInfoCollection createFromParcel(Parcel source) {
            return new AnimInfoCollection(source);
        }

        @Override
        public AnimInfoCollection[] newArray(int size) {
            return new AnimInfoCollection[size];
        }
    };
}
