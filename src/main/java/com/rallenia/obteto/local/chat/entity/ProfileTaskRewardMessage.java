/*
 * Carries a task-card reward notice for "ZL:TaskCardRewardNotify": the total task count, the
 * finished count and a background image string. Bytes decode through Gson into a temporary
 * instance whose three fields are copied, and encode writes the object back with Gson. The Parcel
 * path stores the two ints first and the string last, and reading must keep that order.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.md.common.ParcelUtils;
import com.md.imlib.MessageTag;
import com.rallenia.obteto.common.immars.MessageContentWrapper;
import com.rallenia.obteto.common.utils.LogUtils;
import com.rallenia.obteto.xarc.xbase.utils.GsonUtils;

import java.nio.charset.StandardCharsets;

/**
 *
 * 任务完成请提醒终端用户消息
 *
 */
@MessageTag(value = "ZL:TaskCardRewardNotify")
public class ProfileTaskRewardMessage extends MessageContentWrapper {

    /**
     * 当前任务总数
     */
    @SerializedName("taskTotal")
    private int taskTotal;

    /**
     * 当前任务完成数
     */
    @SerializedName("taskFinishCount")
    private int taskFinishCount;


    /**
     * 奖励背景图
     */
    @SerializedName("rewardBackgroundIcon")
    private String rewardBackgroundIcon;



    /**
     * There is no no-argument constructor; Gson still creates the temporary instance below itself,
     * without re-entering this constructor.
     */
    public ProfileTaskRewardMessage(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        // The raw JSON goes to LogUtils.e before parsing, so it is logged even when parsing then
        // yields null.
        LogUtils.e("message json",jsonStr);
        ProfileTaskRewardMessage message = GsonUtils.getINSTANCE().fromJson(jsonStr, ProfileTaskRewardMessage.class);
        // A null parse result leaves both counts at 0 and the icon null.
        if (message != null) {
            this.taskTotal= message.taskTotal;
            this.taskFinishCount= message.taskFinishCount;
            this.rewardBackgroundIcon= message.rewardBackgroundIcon;
        }
    }

    public ProfileTaskRewardMessage(Parcel in) {
        // Two ints, then the string, mirroring the write order in writeToParcel.
        this.taskTotal = ParcelUtils.readIntFromParcel(in);
        this.taskFinishCount = ParcelUtils.readIntFromParcel(in);
        this.rewardBackgroundIcon = ParcelUtils.readFromParcel(in);
    }

    public String getRewardBackgroundIcon() {
        return rewardBackgroundIcon;
    }


    public int getTaskFinishCount() {
        return taskFinishCount;
    }

    public int getTaskTotal() {
        return taskTotal;
    }




    /**
     * 描述文件内容的对象
     *
     * @return 一系列的标志位
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 {@link Parcel} 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的额外标志，可能是 0 或 {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, taskTotal);
        ParcelUtils.writeToParcel(dest, taskFinishCount);
        ParcelUtils.writeToParcel(dest, rewardBackgroundIcon);
    }

    @Override
    public byte[] encode() {
        // Each @SerializedName equals its field name, so the output keys are taskTotal,
        // taskFinishCount and rewardBackgroundIcon, as the byte constructor expects.
        String json = GsonUtils.getINSTANCE().getGson().toJson(this);
        return json.getBytes(StandardCharsets.UTF_8);
    }


    public static final Parcelable.Creator<ProfileTaskRewardMessage> CREATOR = new Parcelable.Creator<ProfileTaskRewardMessage>() {
        @Override
        public ProfileTaskRewardMessage createFromParcel(Parcel source) {
            return new ProfileTaskRewardMessage(source);
        }

        @Override
        public ProfileTaskRewardMessage[] newArray(int size) {
            return new ProfileTaskRewardMessage[size];
        }
    };
}
