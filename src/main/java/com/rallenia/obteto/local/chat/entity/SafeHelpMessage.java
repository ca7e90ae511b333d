/*
 * Defines a safety-help chat message under the tag "ZL:safehelp" that reuses LinkMessage for its
 * JSON and Parcel format. On top of that it adds feedback state: a solved status, a local status,
 * a selected reason and a list of reasons. needsFeedback combines hasReasons with isLocalPending,
 * which also depends on the scene type held by the parent. Encoding and parceling are delegated
 * entirely to the parent.
 */
package com.rallenia.obteto.local.chat.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.md.imlib.MessageTag;
import com.rallenia.obteto.local.chat.bean.FeedBackReason;
import com.rallenia.obteto.local.chat.bean.LinkMessage;

import java.util.List;

@MessageTag(value = "ZL:safehelp", flag = 3)
public class SafeHelpMessage extends LinkMessage {
    /**
     * 1 means solved and 2 means unsolved, as isSolved and isUnsolved read it. -1 keeps
     * isLocalPending false, and 0 is the default.
     */
    private int solvedStatus;
    /**
     * Only 0 lets isLocalPending return true, so setting any other value clears the pending state.
     * For example, setLocalStatus(1) makes needsFeedback depend on hasReasons alone.
     */
    private int localStatus;
    private FeedBackReason selectedReason;
    private List<FeedBackReason> reasons;

    public SafeHelpMessage() {
    }

    public SafeHelpMessage(byte[] jsonStr) {
        super(jsonStr);
    }

    public SafeHelpMessage(Parcel data) {
        super(data);
    }

    @Override
    public byte[] encode() {
        return super.encode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<SafeHelpMessage> CREATOR = new Parcelable.Creator<SafeHelpMessage>() {
        @Override
        public SafeHelpMessage createFromParcel(Parcel source) {
            return new SafeHelpMessage(source);
        }

        @Override
        public SafeHelpMessage[] newArray(int size) {
            return new SafeHelpMessage[size];
        }
    };

    public List<FeedBackReason> getReasons() {
        return this.reasons;
    }

    public FeedBackReason getSelectedReason() {
        return this.selectedReason;
    }

    public boolean isSceneTypeOne() {
        return getSceneType() == 1;
    }

    public boolean isSolved() {
        return this.solvedStatus == 1;
    }

    public boolean isUnsolved() {
        return this.solvedStatus == 2;
    }

    public void setLocalStatus(int i) {
        this.localStatus = i;
    }

    /**
     * Takes a raw List, so the element type is not checked at the point of setting. Passing null
     * or an empty list makes hasReasons return false.
     */
    public void setReasons(List list) {
        this.reasons = list;
    }

    public void setSelectedReason(FeedBackReason feedBackReason) {
        this.selectedReason = feedBackReason;
    }

    public void setSolvedStatus(int i) {
        this.solvedStatus = i;
    }

    // 是否需要反馈
    public boolean needsFeedback() {
        return hasReasons() || isLocalPending();
    }

    // 是否有反馈原因
    public boolean hasReasons() {
        return this.reasons != null && this.reasons.size() > 0;
    }

    // 本地状态为0、solvedStatus 不为 -1 且场景类型为 1 时视为本地待处理
    public boolean isLocalPending() {
        return localStatus == 0 && solvedStatus != -1 && isSceneTypeOne();
    }
}
