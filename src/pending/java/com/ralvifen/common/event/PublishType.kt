/*
 * Two values naming the path a PublishData came from; PublishData defaults to FROM_TAKE_PICTURE.
 */
package com.ralvifen.common.event

/**区分PublishType是从拍摄、编辑进来的，还是从前台导入图片进来的 **/
enum class PublishType {
    FROM_NEW_USER_IMPORT,//前台导入
    FROM_TAKE_PICTURE,//拍摄和编辑
}
