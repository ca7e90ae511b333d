/*
 * Geometry helpers for an editor: distances, segment and line intersections, perpendicular feet,
 * and the largest all-ones rectangle in a 0/1 grid. QuadrangleUtils fits a rectangle inside a
 * four-sided container. It first orders the container's corners so the inside lies on the negative
 * cross-product side of every edge, and scales the container about the average of its corners.
 * Each edge is then shifted inward to where the rectangle's center would sit when the rectangle
 * touches that edge. The rectangle is centered on the closest point of the region those shifted
 * edges enclose. If a shifted edge turns back on itself, the container is too small, and the whole
 * calculation is repeated with a larger scale.
 */
package com.rallenia.obteto.editor.util

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 数学计算-工具类
 */
object MathUtils {
    /**
     * Holds the coefficients of a*x + b*y + c = 0. getLineEquation builds it,
     * lineEquationForLineAndRect shifts it, and twoLintIntersectionPoint solves pairs of it.
     */
    class LineEquation(
        var a: Float = 0F,
        var b: Float = 0F,
        var c: Float = 0F
    ) {
        override fun toString(): String {
            return "a:$a,b:$b,c:$c"
        }
    }

    /**
     * A segment from fromPoint to toPoint. x1, y1, x2 and y2 are copied once at construction, and
     * gradientType, isInRange and getCross read only those copies. getLineEquation reads fromPoint
     * and toPoint, so reassigning the copies makes the two views disagree.
     */
    class Line(
        val fromPoint: PointF,
        val toPoint: PointF
    ) {
        enum class GradientType {
            VERTICAL, HORIZONTAL, POSITIVE, NEGATIVE
        }

        var x1: Float = fromPoint.x
        var y1: Float = fromPoint.y
        var x2: Float = toPoint.x
        var y2: Float = toPoint.y


        constructor() : this(PointF(), PointF())

        /**
         * Checks the vertical and horizontal cases before dividing, so k never comes from a zero
         * denominator; for example, (0,0) to (2,2) gives k = 1, which is POSITIVE.
         */
        val gradientType: GradientType
            get() {
                return if (x1 == x2) GradientType.VERTICAL
                else if (y1 == y2) GradientType.HORIZONTAL
                else {
                    val k = (y1 - y2) / (x1 - x2)
                    if (k > 0) GradientType.POSITIVE else GradientType.NEGATIVE
                }
            }

        override fun toString(): String {
            return "point1($x1,$y1)  point2($x2,$y2)"
        }

        fun isInRange(x: Float, y: Float): Boolean {
            // Strict bounds on both axes, so endpoints never count as in range. On an axis where
            // the segment has zero width, the exact shared coordinate counts as in range.
            return (x > min(x1, x2) && x < max(x1, x2) || x1 == x2 && x == x1) &&
                    (y > min(y1, y2) && y < max(y1, y2) || y1 == y2 && y == y1)
        }
    }

    /**
     * Every call to getMaxRectSize returns this one array and overwrites it, so an earlier result
     * changes when the method runs again.
     */
    private val maxSize: IntArray = intArrayOf(0, 0) // 保留最大矩形边长，对应矩阵中的长宽

    /**
     * 获取两点的中心点
     */
    fun getCenterPoint(point1: PointF, point2: PointF): PointF {
        return PointF((point1.x + point2.x) / 2, (point1.y + point2.y) / 2)
    }

    /**
     * 获取两条线段的交点
     */
    fun getCross(line1: Line, line2: Line): PointF? {
        //两条线段相交， 可以求得两直线的交点，如果交点在两条线段的定义域内即相交
        val area = PointF()
        // For a vertical segment this float division gives an infinite or NaN slope; the branch
        // below that handles the vertical case never reads it.
        val k1 = (line1.y1 - line1.y2) / (line1.x1 - line1.x2)
        val b1 = line1.y1 - k1 * line1.x1

        val k2 = (line2.y1 - line2.y2) / (line2.x1 - line2.x2)
        val b2 = line2.y1 - k2 * line2.x1
        // A vertical segment's x is fixed, so y comes from the other segment's slope-intercept
        // form.
        if (line1.x1 == line1.x2) {
            area.x = line1.x1
            area.y = k2 * area.x + b2
        } else if (line2.x1 == line2.x2) {
            area.x = line2.x1
            area.y = k1 * area.x + b1
        } else if (k1 == k2) {
            return null
        } else {
            // For example, (0,0)-(2,2) has k1 = 1, b1 = 0, and (0,2)-(2,0) has k2 = -1, b2 = 2, so
            // x = (0 - 2) / (-1 - 1) = 1 and y = 1.
            area.x = (b1 - b2) / (k2 - k1)
            // On a horizontal second segment its own y is taken, so the exact bound on its
            // zero-height axis is met.
            area.y = if (line2.y1 == line2.y2) line2.y1 else k1 * area.x + b1
        }
        // The crossing point of the two infinite lines counts only if it lies strictly inside both
        // segments' bounds, so a touch at an endpoint gives null.
        return if (line1.isInRange(area.x, area.y) && line2.isInRange(area.x, area.y)) {
            area
        } else null
    }

    /**
     * 两点间距离
     */
    fun getDisFromP2P(
        p1x: Float,
        p1y: Float,
        p2x: Float,
        p2y: Float
    ): Float {
        // Squares and root are taken in Double, then narrowed back to Float.
        return sqrt(((p1x - p2x).toDouble().pow(2.0) + (p1y - p2y).toDouble().pow(2.0))).toFloat()
    }

    /**
     * 点到直线距离
     */
    fun getDistFromP2L(
        px: Float,
        py: Float,
        p1x: Float,
        p1y: Float,
        p2x: Float,
        p2y: Float
    ): Float {
        val dy = p2y - p1y
        val dx = p2x - p1x
        // Divides the cross product's magnitude by the segment length, which gives the distance to
        // the infinite line. For example, the point (0,1) and the line (0,0)-(2,0) give |0 - 1*2|
        // / 2 = 1; coincident p1 and p2 divide by zero.
        return abs((px - p1x) * dy - (py - p1y) * dx) / sqrt(
            (dy * dy + dx * dx).toDouble()
        ).toFloat()
    }

    /**
     * 获取垂线点位
     */
    fun getFootPoint(line: Line, point: PointF): PointF {
        val lineEquation = getLineEquation(line)
        val a = lineEquation.a
        val b = lineEquation.b
        val c = lineEquation.c
        val footPointF = PointF()
        // Projects the point onto a*x + b*y + c = 0. For example, the line (0,0)-(2,0) gives a =
        // 0, b = -2, c = 0, so the point (1,3) maps to (4/4, 0/4) = (1,0).
        footPointF.x = (b * b * point.x - a * b * point.y - a * c) / (b * b + a * a)
        footPointF.y = (a * a * point.y - a * b * point.x - b * c) / (b * b + a * a)
        return footPointF
    }

    /**
     * 获取线段的等式参数
     */
    fun getLineEquation(
        line: Line
    ): LineEquation {
        // Both endpoints satisfy the equation: a*x1 + b*y1 + c expands to zero.
        val a = line.toPoint.y - line.fromPoint.y
        val b = line.fromPoint.x - line.toPoint.x
        val c = line.toPoint.x * line.fromPoint.y - line.fromPoint.x * line.toPoint.y
        return LineEquation(a, b, c)
    }

    // 获得最大矩形的高和宽
    // matrix :0,1 矩阵，0 代表数据不存在，1代表可以保存该数据
    fun getMaxRectSize(matrix: Array<IntArray>): IntArray {
        var rightArray = 0 //最大矩形的宽
        var leftArray = 0 //最大矩形的高
        val rows = matrix.size //行
        // An empty matrix fails here, and every row must have at least matrix[0].size entries.
        val cols = matrix[0].size //列
        val leftBound =
            IntArray(cols) //保存大于该下标对应的元素值的最大矩形的左边边界下标,都是开区间
        val rightBound =
            IntArray(cols) //保存大于该下标对应的元素值的最大矩形的右边边界下标
        val height = IntArray(cols) //保存每个下标对应的元素值的高度
        for (i in 0 until cols) {
            leftBound[i] = 0
            rightBound[i] = cols
            height[i] = 0
        }

        // 最大矩形
        var maxRectArea = 0
        // For each row, height[i] counts the consecutive ones ending at column i. leftBound[i] and
        // rightBound[i] bound the widest run of columns that keeps that height, so (right - left)
        // * height is the area of one candidate rectangle.
        for (r in 0 until rows) {
            var left = 0
            // right跟left一样，但是后面需要用到left和right之间的值
            // 所以不能将left和right设置成一个变量
            var right = cols

            //计算高度
            for (i in 0 until cols) {
                if (matrix[r][i] == 1) height[i]++ else height[i] = 0
            }

            //计算左边界
            for (i in 0 until cols) {
                // left is the first column after the latest zero in this row; max keeps the
                // narrower bound carried down from the rows above.
                if (matrix[r][i] == 1) leftBound[i] = Math.max(leftBound[i], left) else {
                    leftBound[i] = 0
                    left = i + 1
                }
            }

            //计算右边界
            for (i in cols - 1 downTo 0) {
                // right is the column of the nearest zero to the right; min keeps the narrower
                // bound carried down from the rows above.
                if (matrix[r][i] == 1) rightBound[i] =
                    Math.min(rightBound[i], right) else {
                    rightBound[i] = cols
                    right = i
                }
            }
            // 计算最大矩形面积
            for (i in 0 until cols) {
                val area = Math.max(
                    maxRectArea,
                    (rightBound[i] - leftBound[i]) * height[i]
                )
                // The strict comparison keeps the first rectangle found on a tie. For example,
                // [[1,0],[1,1]] first finds a 1x1 rectangle, then a 2-high, 1-wide one (area 2);
                // the later 1-high, 2-wide one also has area 2 and is not taken.
                if (area > maxRectArea) {
                    rightArray = rightBound[i] - leftBound[i]
                    leftArray = height[i]
                }
                maxRectArea = area
            }
        }
        // 保留最大矩形边长，对应矩阵中的长宽
        maxSize[0] = leftArray
        maxSize[1] = rightArray
        return maxSize
    }

    object QuadrangleUtils {

        /**
         * The spacing between 1 and the next Float, used throughout as the tolerance for cross
         * products, coordinates and cosines.
         */
        val ELF_Value = Math.ulp(1F)
        /**
         * The positioned rectangle, the center the container was scaled about, and the scale that
         * was applied.
         */
        class Result(
            val rect: RectF,
            val centerPoint: PointF? = null,
            val scale: Float = 1F
        )

        /**
         * The edge code indexes points 0 to 3 and wraps with % 4, so it expects exactly four
         * corners in edge order.
         */
        class Quadrangle(
            var points: ArrayList<PointF> = ArrayList(4)
        ) {
            constructor(initSize: Int) : this() {
                for (i in 0 until initSize) {
                    points.add(PointF())
                }
            }

            // Copies coordinates into new PointF objects, so scaling the copy leaves the source's
            // points unmoved.
            constructor(quadrangle: Quadrangle) : this() {
                for (i in quadrangle.points.indices) {
                    points.add(PointF(quadrangle.points[i].x, quadrangle.points[i].y))
                }
            }

            // Moves the existing PointF objects in place. The 8-element buffers take at most four
            // points; with fewer, the unused slots stay zero.
            fun postScale(scale: Float, center: PointF) {
                val src = FloatArray(8)
                val dst = FloatArray(8)
                for (i in points.indices) {
                    src[i * 2] = points[i].x
                    src[i * 2 + 1] = points[i].y
                }
                val matrix = Matrix()
                matrix.postScale(scale, scale, center.x, center.y)
                matrix.mapPoints(dst, src)
                for (i in points.indices) {
                    points[i].x = dst[i * 2]
                    points[i].y = dst[i * 2 + 1]
                }
            }

            override fun toString(): String {
                val point0 = points[0]
                val point1 = points[1]
                val point2 = points[2]
                val point3 = points[3]
                return "point($point0 $point1 $point2 $point3)"
            }
        }

        /**
         * 获取四边形给定区域的移动范围
         * @param containerQuadrangle 容器四边形（逆时针）
         * @param moveRect 区域四边形
         */
        fun calculateQuadrangleWrapRect(
            containerQuadrangle: Quadrangle,
            moveRect: RectF,
            scale: Float = 1F
        ): Result {

            // Ordering the corners lets isQuadrangleContainPoint and the edge shifts below treat
            // the positive cross-product side of each edge as outside.
            val coordinateQuadrangle = correctQuadrangleAnticlockwiseDirection(containerQuadrangle)
            // The ordered quadrangle may be the caller's object or share its PointF objects, so it
            // is copied before postScale moves the points.
            val finalScaleQuadrangle = Quadrangle(coordinateQuadrangle)
            val moveQuadrangle = rectToQuadrangle(moveRect)

            // 记录缩放后的四边中点连线交点位置
            val centerLine1 = getCenterPoint(finalScaleQuadrangle.points[0], finalScaleQuadrangle.points[1])
            val centerLine2 = getCenterPoint(finalScaleQuadrangle.points[2], finalScaleQuadrangle.points[3])
            val centerLine3 = getCenterPoint(finalScaleQuadrangle.points[1], finalScaleQuadrangle.points[2])
            val centerLine4 = getCenterPoint(finalScaleQuadrangle.points[3], finalScaleQuadrangle.points[0])
            // The lines joining the midpoints of opposite edges cross at the average of the four
            // corners; for example, the square (0,0),(0,10),(10,10),(10,0) gives (5,5).
            val centerP = twoLintIntersectionPoint(getLineEquation(Line(centerLine1, centerLine2)), getLineEquation(Line(centerLine3, centerLine4)))
            finalScaleQuadrangle.postScale(scale, centerP)

            // 缩放后的容器已包含移动区域时直接返回
            if (isQuadrangleContainOtherQuadrangle(finalScaleQuadrangle, moveQuadrangle)) {
                return Result(moveRect, centerP, scale)
            }


            // 容器拉伸四边形所对应的直线方程列表
            val containerEquationList = Array(4) { LineEquation() }

            // 容器自己对应的直线方程列表
            val containerEquationListSelf = Array(4) { LineEquation() }

            // For edge i, which runs from corner i to corner i+1, the Self list keeps the edge's
            // own line and the other list keeps the edge shifted inward by the rectangle's reach.
            for (i in 0..3) {
                val containerLine =
                    Line(finalScaleQuadrangle.points[i], finalScaleQuadrangle.points[(i + 1) % 4])
                containerEquationListSelf[i] = getLineEquation(containerLine)
                containerEquationList[i] = lineEquationForLineAndRect(containerLine, moveRect)
            }

            // 获取修复缩放倍数时候使用
            var needScaleLine: Line? = null
            var needScaleIndex = 0
            val correctEquationList: MutableList<LineEquation> = ArrayList()
            for (i in 0..3) {
                val containerLine = Line(finalScaleQuadrangle.points[i], finalScaleQuadrangle.points[(i + 1) % 4])

                // 上一条直线生成的拉伸直线方程
                val preContainerEquation = containerEquationList[(i + 3) % 4]
                // 当前直线生成的拉伸直线方程
                val currentContainerEquation = containerEquationList[i]
                val nextContainerEquation = containerEquationList[(i + 1) % 4]

                // 获取直线的两个交点
                val containerPoint1: PointF =
                    twoLintIntersectionPoint(preContainerEquation, currentContainerEquation)
                val containerPoint2: PointF =
                    twoLintIntersectionPoint(currentContainerEquation, nextContainerEquation)

                // 当前容器
                val line = Line(containerPoint1, containerPoint2)
                // If those ends run opposite to the edge, the inward shifts have crossed each
                // other and the rectangle cannot fit across that direction. Such an edge is left
                // out of the region.
                if (!twoLineIsReverse(containerLine, line)) {
                    correctEquationList.add(currentContainerEquation)
                } else {
                    // When several edges turn back, only the last one in loop order decides the
                    // new scale.
                    needScaleLine = line
                    needScaleIndex = i
                }
            }

            // 直线只有存在缩放的时候才需要纠正，有两条直线相反了
            if (correctEquationList.size < 4 && needScaleLine != null) {
                // 反向直线对应的拉伸直线方程
                val correctContainerEquation = containerEquationList[needScaleIndex]

                // A line with the shifted edge's direction, drawn through the scale center.
                val newCurrentContainerEquation = lineEquationFromParallelLineEquationAndPassPoint(correctContainerEquation, centerP)

                val preLineEquation = containerEquationListSelf[(needScaleIndex + 1) % 4]
                val nextLineEquation = containerEquationListSelf[(needScaleIndex + 3) % 4]

                // The ends of the chord that this line cuts between the two neighboring container
                // edges.
                val preLineIntersectionPoint = twoLintIntersectionPoint(newCurrentContainerEquation, preLineEquation)
                val nextLineIntersectionPoint = twoLintIntersectionPoint(newCurrentContainerEquation, nextLineEquation)

                // newScale = (overlap + chord) / chord * scale + 0.001. With a positive chord it
                // is at least scale + 0.001, so each pass enlarges the container. The recursion
                // starts again from the unscaled container and stops only when no shifted edge
                // turns back.
                val leftLengthSelf = getLineLength(needScaleLine)
                val rightLengthSelf = getLineLength(Line(preLineIntersectionPoint, nextLineIntersectionPoint))

                // 校正缩放系数
                val newScale = ((leftLengthSelf + rightLengthSelf) / rightLengthSelf) * scale + 0.001F

                // 需要按照比例放大
                return calculateQuadrangleWrapRect(containerQuadrangle, moveRect, newScale)
            }

            // 容器拉伸四边形的交点列表
            val containerIntersectionPointList: MutableList<PointF> = ArrayList()

            // Consecutive shifted edges meet at the corners of the region where the rectangle's
            // center keeps the whole rectangle inside.
            val correctEquationListSize = correctEquationList.size
            for (index in 0 until correctEquationListSize) {
                val firstContainerEquation: LineEquation = correctEquationList[index]
                val secondContainerEquation: LineEquation =
                    correctEquationList[(index + 1) % correctEquationList.size]
                val point = twoLintIntersectionPoint(firstContainerEquation, secondContainerEquation)

                // 判断交点是否重复
                var intersectionRepeat2 = false
                val containerIntersectionPointListSize = containerIntersectionPointList.size
                for (i in 0 until containerIntersectionPointListSize) {
                    val containerIntersectionPoint: PointF = containerIntersectionPointList[i]
                    // Corners closer than ELF_Value on both axes are treated as one, so a region
                    // that has shrunk to a point ends up with a single corner.
                    if (abs(point.x - containerIntersectionPoint.x) < ELF_Value &&
                        abs(point.y - containerIntersectionPoint.y) < ELF_Value
                    ) {
                        intersectionRepeat2 = true
                    }
                }
                if (!intersectionRepeat2) {
                    containerIntersectionPointList.add(point)
                }
            }

            // A region shrunk to one point leaves only one place for the center.
            if (containerIntersectionPointList.size == 1) {
                // 已经确定过了位置
                val moveRectFinal2 = rectMoveToCenter(moveRect, containerIntersectionPointList[0])
                return Result(moveRectFinal2, centerP, scale)
            }

            // Finds the region corner nearest the rectangle's center; on a tie the earlier corner
            // wins.
            var startIndex = 0
            val moveRectCenter = PointF(moveRect.centerX(), moveRect.centerY())
            var lenMover = twoPointLength(moveRectCenter, containerIntersectionPointList[0])
            for (i in 1 until containerIntersectionPointList.size) {
                val len = twoPointLength(moveRectCenter, containerIntersectionPointList[i])
                if (len < lenMover) {
                    startIndex = i
                    lenMover = len
                }
            }

            // 三个交点之间的关系
            val firstPoint = containerIntersectionPointList[(containerIntersectionPointList.size - 1 + startIndex) % containerIntersectionPointList.size]
            // The nearest corner and its two neighbors define the two region edges that meet
            // there.
            var secondPoint = containerIntersectionPointList[startIndex % containerIntersectionPointList.size]
            val thirdPoint = containerIntersectionPointList[(startIndex + 1) % containerIntersectionPointList.size]

            // 交点和两条线之间的关系
            val line1 = Line(secondPoint, firstPoint)
            // Projects the rectangle's center onto each of those edges and keeps a foot only if it
            // lies between the edge's ends.
            val foot1 = getFootPoint(line1, moveRectCenter)
            val result1 = pointIsInLine(line1, foot1)

            val line2 = Line(secondPoint, thirdPoint)
            val foot2 = getFootPoint(line2, moveRectCenter)
            val result2 = pointIsInLine(line2, foot2)

            // Prefers the nearer foot, and keeps the corner when neither foot lies on its edge.
            // For example, in a 10x10 square with a 2x2 rectangle, the corners are
            // (1,9),(9,9),(9,1),(1,1). A center at (5,12) is nearest (1,9), and the edge toward
            // (9,9) gives the foot (5,9).
            if (result1 && result2) {
                val distance1 = getLineLength(Line(foot1, moveRectCenter))
                val distance2 = getLineLength(Line(foot2, moveRectCenter))
                secondPoint = if (distance1 < distance2) foot1 else foot2
            } else if (result1) {
                secondPoint = foot1
            } else if (result2) {
                secondPoint = foot2
            }
            // For example, a center at (13,13) in the same square has no valid foot, so it snaps
            // to the corner (9,9) and the rectangle becomes (8,8)-(10,10).
            val moveRectFinal = rectMoveToCenter(moveRect, secondPoint)
            return Result(moveRectFinal, centerP, scale)
        }

        // 判断一个四边形中是否有另外一个四边形
        private fun isQuadrangleContainOtherQuadrangle(
            quadrangle: Quadrangle,
            otherQuadrangle: Quadrangle
        ): Boolean {
            // All four corners of the rectangle must pass, including points on an edge.
            for (i in 0..3) {
                val point: PointF = otherQuadrangle.points[i]
                if (!isQuadrangleContainPoint(quadrangle, point)) {
                    return false
                }
            }
            return true
        }

        // 判断一个四边形是否包含该点
        fun isQuadrangleContainPoint(quadrangle: Quadrangle, point: PointF): Boolean {
            // A point is inside when no edge puts it beyond ELF_Value on the positive side. For
            // example, in the square (0,0),(0,10),(10,10),(10,0), the point (11,5) gives +10 on
            // edge (10,10)-(10,0).
            val coordinateQuadrangle = correctQuadrangleAnticlockwiseDirection(quadrangle)

            var left = 0
            for (i in 0..3) {
                val line: Line =
                    Line(coordinateQuadrangle.points[i], coordinateQuadrangle.points[(i + 1) % 4])
                val outerProduct = outerProductWithLineAndPoint(line, point)
                if (outerProduct > ELF_Value) {
                    left++
                }
            }
            return left == 0
        }


        // 获取四边形直线和矩形变换后的直线的直线方程
        private fun lineEquationForLineAndRect(
            line: Line,
            moveRect: RectF
        ): LineEquation {
            // Finds the rectangle corner that touches the edge when the rectangle sits inside,
            // then returns the edge shifted by that corner's vector to the rectangle's center. For
            // a left edge at x = 0 and a 2x2 rectangle, the result is x = 1.
            val moveQuadrangle = rectToQuadrangle(moveRect)

            // 偏移后的四边形
            var offsetPointArr: Array<PointF> = arrayOf()
            for (index in 0..3) {
                // moveQuadrangle
                val point = moveQuadrangle.points[index]
                // Translates the rectangle so that this corner sits on the edge's start point.
                val offsetX = point.x - line.fromPoint.x
                val offsetY = point.y - line.fromPoint.y
                var res = false
                for (mask in 0..1) {
                    // 对两边直线进行偏移，通过叉乘判断该点是否在线的左侧
                    val offsetPoint = PointF(moveQuadrangle.points[(index + 1 + mask * 2) % 4].x, moveQuadrangle.points[(index + 1 + mask * 2) % 4].y)
                    offsetPoint.x -= offsetX
                    // Differences within 0.01 are snapped onto the start point, so rounding does
                    // not push a neighbor off an axis-aligned edge.
                    if (abs(offsetPoint.x - line.fromPoint.x) <= 0.01) {
                        offsetPoint.x = line.fromPoint.x
                    }
                    offsetPoint.y -= offsetY
                    if (abs(offsetPoint.y - line.fromPoint.y) <= 0.01) {
                        offsetPoint.y = line.fromPoint.y
                    }
                    val outerProduct = outerProductWithLineAndPoint(line, offsetPoint)
                    // A neighbor on the positive side would be outside the container, so this
                    // corner is not the touching one.
                    if (outerProduct > ELF_Value) {
                        res = true
                    }
                }
                // Half the vector to the opposite corner runs from this corner to the rectangle's
                // center.
                if (!res) {
                    val offsetPoint1: PointF = moveQuadrangle.points[(index + 2) % 4]

                    // 平移线段
                    offsetPointArr = offsetPointArr.plus(
                        PointF(
                            (offsetPoint1.x - point.x) / 2,
                            (offsetPoint1.y - point.y) / 2
                        )
                    )
                    break
                }
            }
            // 没有符合条件的顶点时返回空方程
            if (offsetPointArr.isEmpty()) {
                // No corner qualifies. The all-zero equation has no defined intersection:
                // twoLintIntersectionPoint divides zero by zero, giving NaN coordinates.
                return LineEquation(0F, 0F, 0F)
            }
            val offsetPoint = PointF(
                line.fromPoint.x + offsetPointArr[0].x,
                line.fromPoint.y + offsetPointArr[0].y
            )
            val lineEquation = getLineEquation(line)
            // Keeps the edge's direction and moves the line through the rectangle center found
            // above.
            return lineEquationFromParallelLineEquationAndPassPoint(lineEquation, offsetPoint)
        }

        private fun lineEquationFromParallelLineEquationAndPassPoint(
            parallelLineEquation: LineEquation,
            passPoint: PointF
        ): LineEquation {
            val a: Float = parallelLineEquation.a
            val b: Float = parallelLineEquation.b
            // Solves a*x + b*y + c = 0 for c at the pass point, keeping a and b so the line stays
            // parallel.
            val c: Float = -(passPoint.x * a + passPoint.y * b)
            return LineEquation(a, b, c)
        }

        private fun getLineLength(line: Line): Float {
            return twoPointLength(line.fromPoint, line.toPoint)
        }

        private fun pointIsInLine(
            line: Line,
            point: PointF
        ): Boolean {
            // The point is between the ends on each axis when the differences to the two ends have
            // opposite signs or one is zero, within ELF_Value.
            return (line.fromPoint.x - point.x) * (line.toPoint.x - point.x) <= ELF_Value && (line.fromPoint.y - point.y) * (line.toPoint.y - point.y) <= ELF_Value
        }

        /**
         * Keeps the rectangle's width and height and centers it on the given point.
         */
        private fun rectMoveToCenter(rect: RectF, center: PointF): RectF {
            val width = rect.width()
            val height = rect.height()
            return RectF(
                center.x - width / 2,
                center.y - height / 2,
                center.x + width / 2,
                center.y + height / 2
            )
        }

        // 矫正四边形的各个边线，逆时针
        private fun correctQuadrangleAnticlockwiseDirection(quadrangle: Quadrangle): Quadrangle {
            val point0 = quadrangle.points[0]
            val point1 = quadrangle.points[1]
            val point2 = quadrangle.points[2]
            val point3 = quadrangle.points[3]

            val line0 = Line(point0, point1)

            // 判断第三个点是否在直线右侧（叉积为负）
            val pointRight = pointAtLineRight(line0, point2)
            // If corner 2 is not clearly on the negative side of edge 0→1, including when it is
            // collinear with it, the corners are reversed; the new quadrangle reuses the same
            // PointF objects.
            return if (!pointRight) {
                Quadrangle(arrayListOf(point3, point2, point1, point0))
            } else {
                quadrangle
            }
        }

        private fun outerProductWithLineAndPoint(line: Line, point: PointF): Float {
            val lineVector = PointF(line.toPoint.x - line.fromPoint.x, line.toPoint.y - line.fromPoint.y)
            val pointVector = PointF(point.x - line.fromPoint.x, point.y - line.fromPoint.y)
            // The z component of (to - from) × (point - from): zero on the line, with its sign
            // giving the side of the line.
            return lineVector.x * pointVector.y - lineVector.y * pointVector.x
        }

        private fun pointAtLineRight(line: Line, point: PointF): Boolean {
            // Only values below -ELF_Value count, so points on or near the line do not.
            return outerProductWithLineAndPoint(line, point) < -ELF_Value
        }

        private fun rectToQuadrangle(rect: RectF): Quadrangle {
            // Corner order left-top, left-bottom, right-bottom, right-top. For positive width and
            // height this already puts corner 2 on the negative side of edge 0→1, the same order
            // the container is normalized to.
            val point0 = PointF(rect.left, rect.top)
            val point1 = PointF(rect.left, rect.bottom)
            val point2 = PointF(rect.right, rect.bottom)
            val point3 = PointF(rect.right, rect.top)
            return Quadrangle(arrayListOf(point0, point1, point2, point3))
        }

        /**
         * 求两条直线的交点
         *
         * @param lineEquation1 第一条直线的直线表达式
         * @param lineEquation2 第二条直线的直线表达式
         * @return 交点坐标
         */
        private fun twoLintIntersectionPoint(
            lineEquation1: LineEquation,
            lineEquation2: LineEquation
        ): PointF {
            // Cramer's rule for two equations a*x + b*y + c = 0. Parallel lines give a zero
            // denominator and infinite or NaN coordinates. For example, x = 1 as (10,0,-10) and y
            // = 1 as (0,10,-10) give (100/100, -100/-100) = (1,1).
            val x =
                (lineEquation2.c * lineEquation1.b - lineEquation2.b * lineEquation1.c) / (lineEquation1.a * lineEquation2.b - lineEquation2.a * lineEquation1.b)
            val y =
                (lineEquation1.a * lineEquation2.c - lineEquation2.a * lineEquation1.c) / (lineEquation1.b * lineEquation2.a - lineEquation2.b * lineEquation1.a)
            return PointF(x, y)
        }

        private fun twoLineIsReverse(
            line1: Line,
            line2: Line
        ): Boolean {
            val line1Vector = PointF(line1.toPoint.x - line1.fromPoint.x, line1.toPoint.y - line1.fromPoint.y)
            val line2Vector = PointF(line2.toPoint.x - line2.fromPoint.x, line2.toPoint.y - line2.fromPoint.y)
            // A zero-length vector has no direction, so it is never reported as reversed; this
            // also avoids dividing by a zero length.
            if ((abs(line1Vector.x) < ELF_Value && abs(line1Vector.y) < ELF_Value) || (abs(line2Vector.x) < ELF_Value && abs(line2Vector.y) < ELF_Value)) {
                return false
            }

            // 夹角余弦为 -1 时两直线反向
            val cosAngle = (line1Vector.x * line2Vector.x + line1Vector.y * line2Vector.y) / (getLineLength(line1) * getLineLength(line2))
            // The lines are reversed only when the cosine of the angle between them is within
            // ELF_Value of -1, meaning they point in opposite directions.
            return abs(cosAngle + 1) < ELF_Value
        }

        private fun twoPointLength(point1: PointF, point2: PointF): Float {
            // Euclidean distance through getDisFromP2P.
            return getDisFromP2P(point1.x, point1.y, point2.x, point2.y)
        }
    }
}
