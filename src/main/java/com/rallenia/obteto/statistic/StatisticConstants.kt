/*
 * Holds the string constants used as analytics event names and JSON property keys, grouped by
 * screen: Common for ones shared across screens, and the other groups for the permission dialog,
 * camera screen and image editor. Each value is a const val, so callers get the literal inlined at
 * compile time, and a changed value only reaches them once they are rebuilt. Nothing checks these
 * values at runtime, so a changed string quietly becomes a different name or key.
 */
package com.rallenia.obteto.statistic

object StatisticConstants {

    /**
     * Within each group, Names and JsonKeys are a grouping convention only, and the compiler does
     * not stop a Names value from being used as a JSON key.
     */
    object Common {

        /**
         * The six *_value keys here each pair with a *_card key for the same feature in
         * CameraPage.JsonKeys, for example FaceValue with FaceCard.
         */
        object JsonKeys {
            const val Page = "page"
            const val Card = "card"
            const val ActionId = "action_id"
            const val FaceValue = "face_value"     //$ {脸型美化}
            const val EyeValue = "eye_value"      //$ {眼睛美化}
            const val SkinValue = "skin_value"     //$ {皮肤美化}
            const val NoseValue = "nose_value"     //$ {鼻型调整}
            const val ChinValue = "chin_value"     //$ {下巴调整}
            const val FeatureValue = "feature_value"//$ {五官调整}
        }

        object Names {
            const val ExposePage = "exposePage"        //$ {曝光页面}
            const val ViewDialog = "viewDialog"        //$ {查看弹窗}
            const val ExposeWidget = "exposeWidget"      //$ {曝光控件}
            const val ClickWidget = "clickWidget"       //$ {操作控件}
            const val ClickImage = "clickImage"        //$ {查看图片}
        }
    }

    /**
     * This is a class rather than an object, yet its nested objects are still reached statically
     * as PermissionDialog.Names and PermissionDialog.JsonKeys, with no instance needed.
     */
    class PermissionDialog {

        object Names {
            const val Quite_SDK = "quiteApp"                  //$ {退出 SDK}
        }

        object JsonKeys {
            const val PageCameraDialog = "PageCameraDialog"         //$ {自定义权限弹窗  - 相机权限}
            const val PagePhotoDialog = "PagePhotoDialog"          //$ {自定义权限弹窗  - 存储权限}
            const val AgreeCard = "agree_card"                 //$ {同意授权按钮}
            const val DisagreeCard = "disagree_card"              //$ {拒绝授权按钮 }
        }
    }

    object CameraPage {

        /**
         * PhotoSize and BeautyStatus hold the same strings as the constants of the same names in
         * ImageEditorPage.JsonKeys, so both screens report those properties under one key; change
         * both places together to keep it that way.
         */
        object JsonKeys {
            const val CameraDir = "camera_direction"      //$ {摄像头方向}
            const val PhotoSize = "photo_size"        //$ {照片尺寸}
            const val BeautyStatus = "beauty_status"     //$ {美颜状态}
            const val FlashlightStatus = "flashlight_status" //$ {闪光灯状态}
            const val PageBeautifyPanel = "PageBeautifyPanel"  //$ {美颜面板弹出}
            const val FaceCard = "face_card"           //$ {脸型按钮}
            const val EyeCard = "eye_card"            //$ {眼睛按钮}
            const val SkinCard = "skin_card"           //$ {皮肤按钮}
            const val NoseCard = "nose_card"           //$ {鼻型按钮}
            const val ChinCard = "chin_card"           //$ {下巴按钮}
            const val ComparedCard = "compared_card"       //$ {对比按钮}
            const val ResetCard = "reset_card"          //$ {还原按钮}
            const val CloseCard = "close_card"          //$ {关闭面板按钮}
            const val FeatureCard = "feature_card"        //$ {五官按钮}
            const val RecognizeFace = "recognize_face"      //$ {是否识别出人脸}
            const val RecognizeAge = "recognize_age"       //$ {是否识别年龄}
            const val RecognizeSex = "recognize_sex"       //$ {是否识别性别}
            const val PreviousPage = "previous_page"       //$ {上一页面}
            const val IsAll = "is_all"               //$ {美颜面板弹出按钮是否选择了全部调节按钮  }
        }
    }

    object ImageEditorPage {

        object Names {
            const val SwitchImage = "switchImage"           //$ {切换图片}
            const val MoveImage = "moveImage"            //$ {移动图片}
            const val PlayMusic = "playMusic"            //$ {播放音乐}
        }

        /**
         * The Kotlin names here mix several casing styles; renaming a constant affects only source
         * code, while editing its string changes the key that is sent.
         */
        object JsonKeys {
            const val PhotoSize = "photo_size"          //$ {照片尺寸}
            const val PHOTO_SOURCE = "photo_source"        //$ {照片名称}
            const val HasBackgroundMusic = "is_background_music"    //$ {是否有背景音乐}
            const val BackgroundMusic = "background_music" //$ {背景音乐}
            const val IsSilent = "is_silent"            //$ {是否开启静音}
            const val Live_Status = "live_status"        //$ {Live状态}
            const val BPS = "bps"                  //$ {Live导出比特率}
            const val FPS = "fps"                  //$ {Live导出FPS}

            /**
             * Has_Music uses "has_music", which is distinct from HasBackgroundMusic's
             * "is_background_music", so whatever reads them sees two separate properties.
             */
            const val Has_Music = "has_music"           //$ {使用音乐}
            const val Has_Word = "has_word"            //$ {使用文案}
            const val Has_Text = "has_text"            //$ {使用文字}
            const val Music_Name = "music_name"         //$ {音乐名称}
            const val WordAlign = "word_align"          //$ {文案居中/居左/居右}
            const val WordColor = "word_color"          //$ {文案颜色}

            const val WordInvert = "word_invert"         //$ {文案字号大小}
            const val WordStyle = "word_style"          //$ {文案样式}
            const val WordFont = "word_font"           //$ {文案字体}
            const val BeautyStatus = "beauty_status"      //$ {美颜状态}
            const val StyleStatus = "style_status"       //$ {样式状态}
            const val FilterName = "filter_name"         //$ {滤镜名称}
            const val RotateValue = "rotate_value"        //$ {旋转}
            const val MirrorValue = "mirror_value"        //$ {镜像}
            const val SkewX = "skew_x_value"            //$ {水平倾斜}
            const val SkewY = "skew_y_value"            //$ {垂直倾斜}
            const val CropValue = "crop_value"           //$ {裁切}
            const val ExposeValue = "exposure_value"       //$ {曝光}
            const val HighLightValue = "highlight_value"     //$ {高光}

            const val SaturationValue = "saturation_value"    //$ {饱和度}
            const val ContrastValue = "contrast_value"      //$ {对比度}
            const val GrainValue = "grain_value"         //$ {颗粒}
            const val ShadowValue = "shadow_value"        //$ {阴影}
            const val EffectValue = "effect_value"        //$ {效果}
        }
    }
}
