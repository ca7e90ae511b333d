/*
 * Tags a publish's source; PublishData uses FROM_TAKE_PICTURE unless told otherwise.
 */
package com.rallenia.obteto.common.event

enum class PublishType {
    FROM_NEW_USER_IMPORT, // 从新手导入的
    FROM_TAKE_PICTURE, // 直接拍照上传
}
