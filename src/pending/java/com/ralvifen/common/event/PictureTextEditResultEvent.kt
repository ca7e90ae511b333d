package com.ralvifen.common.event

/**图文编辑后回传的imagelist**/
data class PictureTextEditResultEvent(val selectedList: List<Pair<Int, String>>)
