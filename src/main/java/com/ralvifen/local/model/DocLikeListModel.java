/*
 * Wraps a list of UserLikesModel entries; the getter and setter use the snake_case field
 * user_list.
 */
package com.ralvifen.local.model;

import java.util.List;

public class DocLikeListModel {

    public List<UserLikesModel> user_list;

    public List<UserLikesModel> getUserList() {
        return user_list;
    }

    public void setUserList(List<UserLikesModel> user_list) {
        this.user_list = user_list;
    }
}
