/*
 * Collects the image paths produced by a snapshot pass, one string per kind of picture, together
 * with a success flag, an error string and a finish flag. Each field has a getter and setter.
 * state_share_path's setter returns the bean so calls can be chained. copy builds a separate
 * instance through the setters, and toString prints a subset of the paths.
 */
package com.ralvifen.unity.bean;

import androidx.annotation.Keep;

@Keep
public class SnapShootBean {

    public String a_pose_path; // A-pose对应png图路径, 如果没有话题动作, 默认是 没有话题角色的 的拍照图
    public String head_path; // A-pose对应png图路径, 用于3d头像动效的拍照图

    /**
     * empty_state_path and has_state_path have no initial value and read null until a setter or a
     * direct assignment fills them.
     */
    public String empty_state_path;

    public String has_state_path;

    public String sleep_head_path; // A-pose对应png图路径, 用于3d头像动效安抚中的 头像拍照图
    public String sport_head_path; // A-pose对应png图路径, 用于3d头像动效运动中的 头像拍照图
    public String float_head_path; // A-pose对应png图路径, 用于loading中的 头像拍照图
    public String toy_card_path; //A-pose对应png图路径, snapshoot中玩具卡拍照图
    public String pose_path_name; //文件名
    public String a_pose_part_3d; //用于活动
    public String group_chat_path; // 群聊 png图路径, 用于front.png 人物形象的玩具卡的拍照图
    public String collocation_path;  // 搭配 png图路径, 用于front.png 人物形象的 当前场景(池塘公园等)的拍照图
    public String new_user_share_path;  // 用于应用场景：新分享有礼-alive

    /**
     * finish starts false, the same value a boolean field gets by default, so a fresh bean reports
     * isFinish() as false.
     */
    public boolean finish=false;

    public String getToy_card_path() {
        return toy_card_path;
    }

    public void setToy_card_path(String toy_card_path) {
        this.toy_card_path = toy_card_path;
    }

    public String getState_share_path() {
        return state_share_path;
    }

    /**
     * Unlike the other setters this returns this, so new
     * SnapShootBean().setState_share_path(p).getState_share_path() yields p in one chain.
     */
    public SnapShootBean setState_share_path(String state_share_path) {
        this.state_share_path = state_share_path;
        return  this;
    }

    public String state_share_path;  // snapshoot中石头化 拍照图


    /**
     * error and success are independent fields; nothing here ties them together, so a bean can
     * hold success true alongside a non-null error.
     */
    public String error;
    public boolean success;

    public String getA_pose_path() {
        return a_pose_path;
    }

    public void setA_pose_path(String a_pose_path) {
        this.a_pose_path = a_pose_path;
    }

    public String getGroup_chat_path() {
        return group_chat_path;
    }

    public void setGroup_chat_path(String group_chat_path) {
        this.group_chat_path = group_chat_path;
    }

    public String getCollocation_path() {
        return collocation_path;
    }

    public void setCollocation_path(String collocation_path) {
        this.collocation_path = collocation_path;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getHead_path() {
        return head_path;
    }

    public void setHead_path(String head_path) {
        this.head_path = head_path;
    }

    public String getSleep_head_path() {
        return sleep_head_path;
    }

    public void setSleep_head_path(String sleep_head_path) {
        this.sleep_head_path = sleep_head_path;
    }

    public String getSport_head_path() {
        return sport_head_path;
    }

    public void setSport_head_path(String sport_head_path) {
        this.sport_head_path = sport_head_path;
    }

    public String getFloat_head_path() {
        return float_head_path;
    }

    public void setFloat_head_path(String float_head_path) {
        this.float_head_path = float_head_path;
    }

    public String getPose_path_name() {
        return pose_path_name;
    }

    public void setPose_path_name(String pose_path_name) {
        this.pose_path_name = pose_path_name;
    }

    public String getEmpty_state_path() {
        return empty_state_path;
    }

    public void setEmpty_state_path(String empty_state_path) {
        this.empty_state_path = empty_state_path;
    }

    public String getHas_state_path() {
        return has_state_path;
    }

    public void setHas_state_path(String has_state_path) {
        this.has_state_path = has_state_path;
    }


    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }


    @Override
    public String toString() {
        // Prints seven path fields: a_pose_path, head_path, empty_state_path, has_state_path,
        // toy_card_path, group_chat_path and collocation_path. A null is shown as the text null.
        // The sleep, sport and float head paths, the flags and error are left out.
        return "SnapShootBean{" +
                "a_pose_path='" + a_pose_path + '\'' +
                ", head_path='" + head_path + '\'' +
                ", empty_state_path='" + empty_state_path + '\'' +
                ", has_state_path='" + has_state_path + '\'' +
                ", toy_card_path='" + toy_card_path + '\'' +
                ", group_chat_path='" + group_chat_path + '\'' +
                ", collocation_path='" + collocation_path + '\'' +
                '}';
    }

    /**
     * Builds a new bean and fills it through the setters. The strings are shared references, but
     * String is immutable, so neither bean can change the other's paths; success, error and finish
     * carry over as well.
     */
    public SnapShootBean copy() {

        SnapShootBean exportImageInfo = new SnapShootBean();
        exportImageInfo.setSuccess(success);
        exportImageInfo.setError(error);
        exportImageInfo.setA_pose_path(a_pose_path);
        exportImageInfo.setHead_path(head_path);
        exportImageInfo.setEmpty_state_path(empty_state_path);
        exportImageInfo.setHas_state_path(has_state_path);

        exportImageInfo.setSleep_head_path(sleep_head_path);
        exportImageInfo.setSport_head_path(sport_head_path);
        exportImageInfo.setFloat_head_path(float_head_path);


        exportImageInfo.setToy_card_path(toy_card_path);

        exportImageInfo.setPose_path_name(pose_path_name);
        exportImageInfo.setA_pose_part_3d(a_pose_part_3d);
        exportImageInfo.setGroup_chat_path(group_chat_path);
        exportImageInfo.setCollocation_path(collocation_path);
        exportImageInfo.setNew_user_share_path(new_user_share_path);
        // finish is copied last, but each setter only stores its value, so the order of these
        // calls does not change the result.
        exportImageInfo.setFinish(finish);


        return exportImageInfo;
    }

    public void setA_pose_part_3d(String a_pose_part_3d) {
        this.a_pose_part_3d = a_pose_part_3d;
    }

    public String getA_pose_part_3d() {
        return a_pose_part_3d;
    }

    public String getNew_user_share_path() {
        return new_user_share_path;
    }

    public void setNew_user_share_path(String new_user_share_path) {
        this.new_user_share_path = new_user_share_path;
    }
}
