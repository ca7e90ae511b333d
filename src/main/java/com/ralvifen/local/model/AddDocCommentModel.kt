/*
 * A Gson-mapped holder that wraps one PublishModel.CommentModel under the JSON key comment.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class AddDocCommentModel {
    @SerializedName("comment")
    var comment = PublishModel.CommentModel()
}
