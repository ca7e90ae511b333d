/*
 * Carries the outcome of a snapshot run: a success flag, an error text, a finish flag and a set of
 * file-path strings, one for each image kind. Callers fill it through setters. copy duplicates
 * every field into a new instance, and toString prints only a subset of the paths.
 */
package com.rallenia.obteto.unity.bean;

import androidx.annotation.Keep;

@Keep
public class SnapShootBean {
    /**
     * This is a primitive, so it reads false until it is set and can never be null, unlike the
     * path fields.
     */
    private boolean success;
    private String a_pose_path;
    private String pose_path_name;

    private String a_pose_part_3d;

    private String head_path;
    private String empty_state_path;
    private String has_state_path;
    private String sleep_head_path;
    private String sport_head_path;
    private String float_head_path;
    private String toy_card_path;
    /**
     * Nothing here ties error to success, so a bean can hold success true together with an error
     * string, or success false with error null.
     */
    private String error;
    private String group_chat_path;
    private String collocation_path;
    private String new_user_share_path;
    private String state_share_path;


    /**
     * Starts false, so a fresh bean reads as not finished until setFinish(true) is called; copy
     * carries the value over.
     */
    private boolean finish = false;

    /**
     * Assigns all seventeen fields. Each field is a String or a boolean, so the copy shares no
     * mutable state, and later setter calls on either bean leave the other unchanged.
     */
    public SnapShootBean copy() {
        SnapShootBean bean = new SnapShootBean();

        bean.success = this.success;
        bean.error = this.error;
        bean.a_pose_path = this.a_pose_path;
        bean.head_path = this.head_path;
        bean.empty_state_path = this.empty_state_path;
        bean.has_state_path = this.has_state_path;
        bean.sleep_head_path = this.sleep_head_path;
        bean.sport_head_path = this.sport_head_path;
        bean.float_head_path = this.float_head_path;
        bean.toy_card_path = this.toy_card_path;
        bean.pose_path_name = this.pose_path_name;
        bean.a_pose_part_3d = this.a_pose_part_3d;
        bean.group_chat_path = this.group_chat_path;
        bean.collocation_path = this.collocation_path;
        bean.new_user_share_path = this.new_user_share_path;
        bean.state_share_path = this.state_share_path;
        bean.finish = this.finish;

        return bean;
    }

    public String getA_pose_part_3d() {
        return a_pose_part_3d;
    }

    public String getA_pose_path() {
        return a_pose_path;
    }

    public String getCollocation_path() {
        return collocation_path;
    }

    public String getEmpty_state_path() {
        return empty_state_path;
    }

    public String getError() {
        return error;
    }

    public String getFloat_head_path() {
        return float_head_path;
    }

    public String getGroup_chat_path() {
        return group_chat_path;
    }

    public String getHas_state_path() {
        return has_state_path;
    }

    public String getHead_path() {
        return head_path;
    }

    public String getNew_user_share_path() {
        return new_user_share_path;
    }

    public String getPose_path_name() {
        return pose_path_name;
    }

    public String getSleep_head_path() {
        return sleep_head_path;
    }

    public String getSport_head_path() {
        return sport_head_path;
    }

    public String getState_share_path() {
        return state_share_path;
    }

    public String getToy_card_path() {
        return toy_card_path;
    }

    /**
     * The boolean getters use the is- prefix, so bean-style tools see them as the properties
     * finish and success.
     */
    public boolean isFinish() {
        return finish;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setA_pose_part_3d(String a_pose_part_3d) {
        this.a_pose_part_3d = a_pose_part_3d;
    }

    public void setA_pose_path(String a_pose_path) {
        this.a_pose_path = a_pose_path;
    }

    public void setCollocation_path(String collocation_path) {
        this.collocation_path = collocation_path;
    }

    public void setEmpty_state_path(String empty_state_path) {
        this.empty_state_path = empty_state_path;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setFloat_head_path(String float_head_path) {
        this.float_head_path = float_head_path;
    }

    public void setGroup_chat_path(String group_chat_path) {
        this.group_chat_path = group_chat_path;
    }

    public void setHas_state_path(String has_state_path) {
        this.has_state_path = has_state_path;
    }

    public void setHead_path(String head_path) {
        this.head_path = head_path;
    }

    public void setNew_user_share_path(String new_user_share_path) {
        this.new_user_share_path = new_user_share_path;
    }

    public void setPose_path_name(String pose_path_name) {
        this.pose_path_name = pose_path_name;
    }

    public void setSleep_head_path(String sleep_head_path) {
        this.sleep_head_path = sleep_head_path;
    }

    public void setSport_head_path(String sport_head_path) {
        this.sport_head_path = sport_head_path;
    }

    /**
     * Unlike the other setters, this one returns the bean itself so calls can be chained, for
     * example new SnapShootBean().setState_share_path(p).copy().
     */
    public SnapShootBean setState_share_path(String state_share_path) {
        this.state_share_path = state_share_path;
        return this;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setToy_card_path(String toy_card_path) {
        this.toy_card_path = toy_card_path;
    }

    /**
     * Prints seven path fields only. It leaves out success, error, finish, pose_path_name,
     * a_pose_part_3d, the sleep, sport and float head paths, and the two share paths, so the
     * printed text does not show whether the run failed.
     */
    @Override
    public String toString() {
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
}
