/*
 * Maps a media item's width and height to one of three fixed tile sizes. A null model, or a short
 * side over 75 percent of the long side, gives a 148dp square. Otherwise landscape gives 198dp
 * wide by 148dp high, and portrait gives 148dp wide by 198dp high.
 */
@file:JvmName("VideoViewHolderKt")

package com.rallenia.obteto.local.publish.adapter.holder

import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.publish.model.CopiedImageModel
import kotlin.math.max
import kotlin.math.min

fun calculateItemDimensions(copiedImageModel: CopiedImageModel?): Pair<Int, Int> {
    val heightForVertical = getDpToPx(148)
    val widthForHorizontal = getDpToPx(198)

    val defaultHeight = heightForVertical
    val defaultWidth = heightForVertical

    val height = copiedImageModel?.height ?: defaultHeight
    val width = copiedImageModel?.width ?: defaultWidth

    val minDimension = min(height, width).toFloat()
    val maxDimension = max(height, width).toFloat()
    // Example: 1080 wide by 1920 high gives 56, which is not near-square, so the tile is 148dp
    // wide by 198dp high.
    val scale = (minDimension / maxDimension * 100).toInt()
    val nearSquare = scale > 75

    val isSquareOrNearSquare = height == width || nearSquare
    val finalHeight = if (isSquareOrNearSquare) heightForVertical else if (height < width) heightForVertical else widthForHorizontal
    val finalWidth = if (isSquareOrNearSquare) heightForVertical else if (height < width) widthForHorizontal else heightForVertical

    return Pair(finalWidth, finalHeight)
}
