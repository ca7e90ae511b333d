/*
 * Provides plane-geometry helpers and a fitter that places a rectangle inside a four-cornered
 * container. The helpers cover midpoints, distances, segment crossings, lines in ax+by+c=0 form
 * and projections. The fitter puts the container's corners in a fixed winding, finds its center
 * from the lines joining opposite edge midpoints, and scales it about that center. It returns the
 * rectangle unchanged when all its corners are inside. Otherwise it builds, per edge, a parallel
 * line of possible rectangle centers, raises the scale and recurses while one of those lines runs
 * backwards, and then moves the rectangle's center onto the edge of the remaining center region.
 */
package com.ralvifen.editor.util

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 * Various math utilities
 */
object MathUtils {

    /**
     * @return Midpoint between two points [point1] and [point2]
     */
    fun midpoint(point1: PointF, point2: PointF): PointF {
        // Averages each coordinate, so (0,0) and (4,2) give (2,1).
        return PointF((point1.x + point2.x) / 2, (point1.y + point2.y) / 2)
    }

    /**
     * @return Point at the intersection of two line segments.
     */
    fun intersection(line1: Line, line2: Line): PointF? {
        // Filled by exactly one of the three branches below and then checked against both
        // segments' boxes.
        val point = PointF()

        //slopes
        val m1 = (line1.startY - line1.endY) / (line1.startX - line1.endX)
        val m2 = (line2.startY - line2.endY) / (line2.startX - line2.endX)

        // Each intercept comes from y = m x + b at the start point; the branches below take a
        // vertical segment's x directly instead of relying on its slope.
        val b1 = line1.startY - m1 * line1.startX
        val b2 = line2.startY - m2 * line2.startX

        // A vertical first segment fixes x, and y is read off the second segment's slope form.
        if (line1.startX == line1.endX) {
            point.x = line1.startX
            point.y = m2 * point.x + b2
        } else if (line2.startX == line2.endX) {
            point.x = line2.startX
            point.y = m1 * point.x + b1
        } else {
            // Equal slopes cover both parallel and collinear segments, and both give no single
            // crossing.
            if (m1 == m2) {
                //lines are parallel
                return null
            } else {
                //Normal case
                point.x = (b1 - b2) / (m2 - m1)
                // For example, (0,0)-(2,2) and (0,2)-(2,0) give m1=1, b1=0, m2=-1, b2=2, so
                // x=(0-2)/(-1-1)=1 and y=1.
                point.y = m1 * point.x + b1
            }
        }

        // Both checks include the box edges, so crossings exactly on an endpoint or along an
        // axis-aligned segment are kept.
        if (!line1.isWithinBounds(point.x, point.y) || !line2.isWithinBounds(point.x, point.y)) {
            // The infinite lines meet, but outside at least one segment.
            return null
        }

        return point
    }

    /**
     * @return Euclidean distance between (x1, y1) and (x2, y2)
     */
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return Math.sqrt(((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0))).toFloat()
    }

    /**
     * start and end hold the same PointF objects that were passed in, while startX..endY are float
     * copies taken at construction. The two are not kept in step: isWithinBounds and toString read
     * the copies, while toLineEquation and the fitter read start and end.
     */
    class Line(fromPoint: PointF, toPoint: PointF) {

        val start: PointF = fromPoint
        val end: PointF = toPoint
        var startX: Float = fromPoint.x
        var startY: Float = fromPoint.y
        var endX: Float = toPoint.x
        var endY: Float = toPoint.y

        /**
         * Both ends start at the origin.
         */
        constructor(): this(PointF(), PointF())

        /**
         * @return [true] if the given location lies inside or on the bounding box of the line segment, otherwise [false]
         */
        fun isWithinBounds(x: Float, y: Float): Boolean {
            // Inclusive comparisons keep points of a horizontal or vertical segment, whose box
            // has zero width or height.
            return x >= min(startX, endX) && x <= max(startX, endX) &&
                    y >= min(startY, endY) && y <= max(startY, endY)
        }

        override fun toString():String{
            return "point1($startX,$startY)  point2($endX,$endY)"
        }

        enum class GradientType{
            VERTICAL,
            HORIZONTAL,
            POSITIVE,
            NEGATIVE
        }
    }

    /**
     * Equation of the standard line form (ax+by+c=0)
     */
    class LineEquation(

        var coefA: Float = 0F,
        var coefB: Float = 0F,
        var coefC: Float = 0F
    ){

        override fun toString():String{
            return "a:$coefA,b:$coefB,c:$coefC"
        }

    }

    /**
     * @return LineEquation corresponding to the line segment line.
     */
    fun toLineEquation(line: Line): LineEquation {
        // a and b form the normal (dy, -dx), and c makes both endpoints satisfy ax+by+c=0; for
        // example, (0,0)-(2,2) gives a=2, b=-2, c=0.
        val a = line.end.y - line.start.y
        val b = line.start.x - line.end.x
        val c = line.end.x * line.start.y - line.start.x * line.end.y
        return LineEquation(a, b, c)
    }

    /**
     * @return Projection of the point onto the given line
     */
    fun projectPoint(line: Line, point: PointF): PointF {
        val l = toLineEquation(line)
        val a = l.coefA
        val b = l.coefB
        val c = l.coefC

        val p = PointF()
        // Foot of the perpendicular from point to the line. For (0,0)-(2,0), a=0, b=-2, c=0, and
        // point (1,3) maps to (4*1/4, 0/4) = (1,0). A zero-length segment makes the denominator
        // a*a+b*b zero.
        p.x = (b * b * point.x - a * b * point.y - a * c) / (a * a + b * b)
        p.y = (a * a * point.y - a * b * point.x - b * c) / (a * a + b * b)
        return p
    }

    /**
     * Fits a rectangular frame into a quadrangular container frame.
     */
    object QuadrangleFitter {

        /**
         * The gap between 1f and the next float, used as the tolerance for cross products, cosines
         * and point equality.
         */
        private val EPSILON = Math.ulp(1.0f)

        /**
         * Quadrangle defined by its corner points.
         *
         * @property [points] Corner points of the quadrangle
         */
        class Quadrangle {

            // Starts empty with room for four points; the indexing methods expect exactly four.
            var points = ArrayList<PointF>(4)

            constructor(points:ArrayList<PointF>){
                // Keeps the given list itself, so later changes to its points show through.
                this.points = points
            }

            constructor(){
                //Use default initialization
            }

            /**
             * Copy constructor
             */
            constructor(quadrangle:Quadrangle){
                // Deep copy: new PointF objects, so scaling the copy leaves the source untouched.
                for (i in 0 until quadrangle.points.size){
                    points.add(PointF(quadrangle.points[i].x,quadrangle.points[i].y))
                }
            }

            // size points, all at the origin.
            constructor(size:Int){
                for (i in 0 until size){
                    points.add(PointF())
                }
            }

            /**
             * Scale this quadrangle about a given point.
             *
             * @param [scale] Scale to be applied.
             * @param [center] Point kept in place while scaling.
             *
             */
            fun scaleAbout(scale: Float, center: PointF){
                // Eight floats hold up to four corners as interleaved x,y pairs, the layout
                // mapPoints expects.
                val src = FloatArray(8)
                val dst = FloatArray(8)
                for (i in points.indices){
                    src[i*2] = points[i].x
                    src[i*2+1] = points[i].y
                }
                val matrix = Matrix()
                // Scaling about center keeps it fixed; for example, scale 2 about (0,0) moves
                // (1,1) to (2,2).
                matrix.postScale(scale,scale,center.x,center.y)
                matrix.mapPoints(dst,src)
                for (i in points.indices){
                    points[i].x = dst[i*2]
                    points[i].y = dst[i*2+1]
                }
            }

            override fun toString():String{
                // Reads indices 0 to 3, so fewer than four points throws.
                return "point(${points[0]} ${points[1]} ${points[2]} ${points[3]})"
            }
        }

        /**
         * rect is the placed rectangle, point the container center used, and scale the factor the
         * container was finally scaled by.
         */
        class FitResult(

            val rect: RectF,
            val point: PointF?,
            val scale: Float
        )

        /**
         * Fit of rectangular frame [moveRect] into container quadrangular frame [containerQuadrangle].
         *
         * @param [containerQuadrangle] The quadrangle into which [moveRect] should be fit.
         * @param [moveRect] Rectangular frame to be fit to [containerQuadrangle].
         * @param [scale] Scale applied to the container quadrangle about its center.
         */
        fun fit(containerQuadrangle: Quadrangle,
                moveRect: RectF,
                scale: Float = 1f): FitResult {

            /**
             * Gives the container the same winding as rectToQuadrangle, which the sign tests in
             * containsPoint and findCenterLine depend on.
             */
            val quadrangle = ensureAnticlockwise(containerQuadrangle)

            /**
             * Copied because scaleAbout mutates points in place and ensureAnticlockwise may return
             * the caller's own object.
             */
            val quadrangleScaled = Quadrangle(quadrangle)

            val rectScaledQuadrangle = rectToQuadrangle(moveRect)

            var cp = PointF()

            //Compute the center point of the container quadrangle.
            run {
                // m1-m2 and m3-m4 join the midpoints of opposite edges; these two lines cross at
                // the average of the four corners.
                val m1 = midpoint(quadrangleScaled.points[0], quadrangleScaled.points[1])
                val m2 = midpoint(quadrangleScaled.points[2], quadrangleScaled.points[3])
                val m3 = midpoint(quadrangleScaled.points[1], quadrangleScaled.points[2])
                val m4 = midpoint(quadrangleScaled.points[3], quadrangleScaled.points[0])

                val l1 = Line(m1, m2)
                val l2 = Line(m3, m4)
                cp = intersectLines(toLineEquation(l1), toLineEquation(l2))
            }

            /**
             * Scaling about cp keeps the center in place whatever the factor.
             */
            quadrangleScaled.scaleAbout(scale, cp)

            //moveRect already fits into the scaled quadrangle.
            if (containsQuadrangle(quadrangleScaled, rectScaledQuadrangle)){
                // All four corners inside means no move is needed; the caller's rect instance is
                // returned.
                return FitResult(moveRect, cp, scale)
            }

            /**
             * lines holds each container edge; lines2 holds the parallel line along which the
             * rect's center sits when the rect touches that edge from inside.
             */
            val lines = Array(4) { LineEquation(0F, 0F, 0F) }
            val lines2 = Array(4) { LineEquation(0F, 0F, 0F) }

            for (i in 0..3) {
                val p1 = quadrangleScaled.points[i]
                val p2 = quadrangleScaled.points[(i + 1) % 4]
                val line = Line(p1, p2)

                lines[i] = toLineEquation(line)
                lines2[i] = findCenterLine(line, moveRect)
            }

            var bottomLineIndex = 0
            var bottomLine: Line? = null
            val rectLines = ArrayList<LineEquation>()

            for (i in 0..3) {
                val p1 = quadrangleScaled.points[i]
                val p2 = quadrangleScaled.points[(i + 1) % 4]
                val containerLine = Line(p1, p2)
                // Center lines of the previous, current and next edges; their two crossings bound
                // the piece of the current center line inside the center region.
                val p0 = lines2[(i + 3) % 4]
                val p = lines2[i]
                val p3 = lines2[(i + 1) % 4]
                val rectBottomLinePoint1 = intersectLines(p0, p)
                val rectBottomLinePoint2 = intersectLines(p, p3)
                val rectBottomLine = Line(rectBottomLinePoint1, rectBottomLinePoint2)

                //The center line of this edge is unusable when its segment runs opposite to the edge.
                if (isAntiparallel(containerLine, rectBottomLine)) {
                    // A backwards piece means the rect is too long along that edge; if several
                    // edges do this, the last one is kept.
                    bottomLineIndex = i
                    bottomLine = rectBottomLine
                } else {
                    rectLines.add(p)
                }
            }

            /**
             * Grows the scale in proportion to how far the center region overlaps itself.
             */
            if (rectLines.size < 4 && bottomLine != null){
                val centerLine = lineThroughPoint(lines2[bottomLineIndex], cp)
                val rectLineLength = lineLength(bottomLine)
                val btp1 = intersectLines(centerLine, lines[(bottomLineIndex + 1) % 4])
                val btp2 = intersectLines(centerLine, lines[(bottomLineIndex + 3) % 4])
                val containerLineLength = lineLength(Line(btp1, btp2))
                // For example, a backwards piece of length 20, a container width through cp of 100
                // and scale 1 give 120/100*1+0.001 = 1.201; the small addend keeps each retry
                // strictly larger.
                val result = (rectLineLength + containerLineLength) / containerLineLength * scale + 0.001f

                // Recurses from the unscaled container with the new factor, so scales are not
                // compounded onto an already-scaled copy.
                return fit(containerQuadrangle, moveRect, result)
            }

            /**
             * Corners of the center region, formed by crossing each kept center line with the next
             * one in cyclic order.
             */
            val intersectionPoints = ArrayList<PointF>()

            for (i in rectLines.indices){
                val p0 = rectLines[i]
                val p = rectLines[(i + 1) % rectLines.size]
                val rectBottomLinePoint = intersectLines(p0, p)

                var found = false
                // Crossings that match within EPSILON on both axes are stored once, so a collapsed
                // region keeps one point.
                for (k in intersectionPoints.indices){
                    if (abs(rectBottomLinePoint.x - intersectionPoints[k].x) < EPSILON &&
                        abs(rectBottomLinePoint.y - intersectionPoints[k].y) < EPSILON){
                        found = true
                    }
                }

                if (!found){
                    intersectionPoints.add(rectBottomLinePoint)
                }
            }

            /**
             * A region reduced to one point leaves only one valid center.
             */
            if (intersectionPoints.size == 1){

                val cpOfMoveRect = rectCenteredAt(moveRect, intersectionPoints[0])
                return FitResult(cpOfMoveRect, cp, scale)
            }

            var closestPoint = 0
            var minimalDistance: Float

            val centralPointOfMoveRect = PointF(moveRect.centerX(),moveRect.centerY())

            /**
             * Finds the region corner nearest the rect's current center; ties keep the lower
             * index.
             */
            minimalDistance = pointDistance(centralPointOfMoveRect, intersectionPoints[0])

            for (k in 1 until intersectionPoints.size){
                val distance = pointDistance(centralPointOfMoveRect, intersectionPoints[k])

                if (distance < minimalDistance){
                    minimalDistance = distance
                    closestPoint = k
                }
            }

            /**
             * Previous and next corners, wrapping around; the modulo on pp0 leaves the index
             * unchanged.
             */
            val pp1 = intersectionPoints[(intersectionPoints.size - 1 + closestPoint) % intersectionPoints.size]
            val pp0 = intersectionPoints[closestPoint % intersectionPoints.size]
            val pp2 = intersectionPoints[(closestPoint + 1) % intersectionPoints.size]

            var rectSide = Line(pp0, pp1)
            val pprint1 = projectPoint(rectSide, centralPointOfMoveRect)
            /**
             * A projection counts only if it falls within the side, not on its extension.
             */
            val isOnSegment1 = isOnSegment(rectSide, pprint1)

            rectSide = Line(pp0, pp2)
            val pprint2 = projectPoint(rectSide, centralPointOfMoveRect)
            val isOnSegment2 = isOnSegment(rectSide, pprint2)

            var prexp:PointF

            /**
             * Both projections valid: the nearer one gives the smallest move.
             */
            if (isOnSegment1 && isOnSegment2){
                val p1 = Line(pprint1, centralPointOfMoveRect)
                val p2 = Line(pprint2, centralPointOfMoveRect)

                val l1 = lineLength(p1)
                val l2 = lineLength(p2)

                prexp = if (l1 < l2){
                    pprint1
                }else{
                    pprint2
                }
            }else{
                prexp = if (!isOnSegment1){
                    if (isOnSegment2){
                        pprint2
                    }else{
                        // Neither projection falls on its side, so the center goes to the nearest
                        // corner itself.
                        pp0
                    }
                }else{
                    pprint1
                }
            }

            /**
             * Size is kept; only the position changes.
             */
            val cpOfMoveRect = rectCenteredAt(moveRect, prexp)

            return FitResult(cpOfMoveRect, cp, scale)
        }

        /**
         * Tests the third corner against the first edge; when its cross product is not below
         * -EPSILON, the order is reversed into a new Quadrangle that shares the same PointF
         * objects.
         */
        private fun ensureAnticlockwise(quadrangle: Quadrangle):Quadrangle{
            val v1 = quadrangle.points[0]
            val v2 = quadrangle.points[1]
            val v3 = quadrangle.points[2]
            val v4 = quadrangle.points[3]

            val line = Line(v1, v2)

            val pointOutside = isOutsideLine(line, v3)

            return if (!pointOutside){
                Quadrangle(arrayListOf(v4, v3, v2, v1))
            }else{
                quadrangle
            }
        }

        private fun lineLength(line: Line) = pointDistance(line.start, line.end)

        private fun containsQuadrangle(containerQuadrangle: Quadrangle,
                                        moveQuadrangle: Quadrangle):Boolean{

            // Every corner must pass, so a rectangle inside a convex container with this winding
            // is fully inside it.
            for (i in 0..3){

                if (!containsPoint(containerQuadrangle, moveQuadrangle.points[i])){
                    return false
                }
            }

            return true
        }

        fun containsPoint(quadrangle: Quadrangle, point: PointF): Boolean{
            // Normalizes the winding itself, so callers may pass corners in either order.
            val q = ensureAnticlockwise(quadrangle)

            for (i in 0..3){
                val p1 = q.points[i]
                val p2 = q.points[(i + 1) % 4]
                val line = Line(p1, p2)
                val c = crossProduct(line, point)

                // With this winding, inside points give cross products of zero or below on every
                // edge, and EPSILON lets points on an edge count as inside.
                if (c > EPSILON){
                    return false
                }
            }

            return true
        }

        /**
         * @return Line parallel to [line] through the center of [moveRect] placed with one corner on
         * the start of [line] and its adjacent corners on the inner side of [line], or a zero
         * equation if no corner fits.
         */
        private fun findCenterLine(line: Line,
                                   moveRect: RectF): LineEquation{
            // Tries each rect corner in turn on the edge start and keeps the first one whose two
            // neighbours do not cross to the outer side.
            val rp = rectToQuadrangle(moveRect)

            for (i in 0..3){
                val pr1 = rp.points[i]
                val dx = pr1.x - line.start.x
                val dy = pr1.y - line.start.y
                var isInMove = true

                for (k in 0..1){
                    // k=0 gives the next corner and k=1 the previous one, the two that share edges
                    // with corner i.
                    val m = (i + 1 + k * 2) % 4
                    val ppr = PointF(rp.points[m].x, rp.points[m].y)
                    ppr.x -= dx
                    ppr.y -= dy
                    // Snaps values within 0.01 of the edge start onto it, so rounding from the
                    // shift does not push a touching corner outside.
                    if (abs(ppr.x - line.start.x) <= 0.01){
                        ppr.x = line.start.x
                    }
                    if (abs(ppr.y - line.start.y) <= 0.01){
                        ppr.y = line.start.y
                    }
                    // Breaks early: one neighbour outside rules out this corner.
                    if (crossProduct(line, ppr) > EPSILON){
                        isInMove = false
                        break
                    }
                }

                if (!isInMove){
                    continue
                }else{
                    val p1 = rp.points[i]
                    val p2 = rp.points[(i+2) % 4]
                    //Half of the diagonal starting at the touching corner.
                    val lfp = PointF((p2.x - p1.x) / 2f, (p2.y - p1.y) / 2f)
                    //Center of the rect placed with this corner on the start of the line.
                    val lsp = PointF(line.start.x + lfp.x, line.start.y + lfp.y)

                    val lle = toLineEquation(line)
                    // For example, rect (0,0,10,20) on edge (0,0)-(0,100): corner 0 passes, its
                    // half diagonal is (5,10), and the result is 100x - 500 = 0, i.e. x=5.
                    return lineThroughPoint(lle, lsp)
                }
            }

            // No corner fits, so all three coefficients are zero.
            return LineEquation()
        }

        /**
         * @return Line parallel to [line] passing through [point]
         */
        private fun lineThroughPoint(line: LineEquation,
                                     point: PointF): LineEquation{
            val a = line.coefA
            val b = line.coefB
            // Keeps a and b, so the normal is unchanged, and sets c so that point satisfies the
            // equation.
            val c = -(point.x * a + point.y * b)
            return LineEquation(a, b, c)
        }

        private fun crossProduct(line: Line,
                                 point: PointF): Float {
            val v1 = PointF(line.end.x - line.start.x, line.end.y - line.start.y)
            val v2 = PointF(point.x - line.start.x, point.y - line.start.y)

            // z component of (end-start) x (point-start); for example, (0,0)-(0,100) with point
            // (10,0) gives -1000.
            return v1.x * v2.y - v1.y * v2.x
        }

        private fun isOutsideLine(line: Line, point: PointF): Boolean{
            val c = crossProduct(line, point)

            // True only when the point lies strictly on the negative side, beyond the tolerance.
            return c < -EPSILON
        }

        private fun isOnSegment(line: Line, point: PointF): Boolean{

            // Each product is at or below zero when the point's coordinate lies between the
            // endpoints', so together with a point on the line this means within the segment.
            return ((line.start.x - point.x) * (line.end.x - point.x)) <= EPSILON &&
                    ((line.start.y - point.y) * (line.end.y - point.y)) <= EPSILON
        }

        /**
         * Same width and height, moved so its center is exactly center.
         */
        private fun rectCenteredAt(rect: RectF, center: PointF): RectF{
            val w = rect.width()
            val h = rect.height()

            return RectF(
                center.x - w / 2f,
                center.y - h / 2f,
                center.x + w / 2f,
                center.y + h / 2f
            )
        }

        /**
         * Rectangular frame [rect] to quadrangular frame.
         */
        private fun rectToQuadrangle(rect: RectF): Quadrangle{
            // Corners go top-left, bottom-left, bottom-right, top-right; for a rect with top below
            // bottom this gives the winding ensureAnticlockwise keeps.
            val p1 = PointF(rect.left, rect.top)
            val p2 = PointF(rect.left, rect.bottom)
            val p3 = PointF(rect.right, rect.bottom)
            val p4 = PointF(rect.right, rect.top)

            return Quadrangle(arrayListOf(p1, p2, p3, p4))
        }

        private fun isAntiparallel(line1: Line, line2: Line): Boolean{
            val v1 = PointF(line1.end.x - line1.start.x, line1.end.y - line1.start.y)
            val v2 = PointF(line2.end.x - line2.start.x, line2.end.y - line2.start.y)

            if ((abs(v1.x) < EPSILON && abs(v1.y) < EPSILON) ||
                (abs(v2.x) < EPSILON && abs(v2.y) < EPSILON)){
                // A vector with both components below EPSILON has no direction, so it is never
                // antiparallel.
                return false
            }

            val scalarProduct = v1.x * v2.x + v1.y * v2.y
            val length = lineLength(line1) * lineLength(line2)
            val r = scalarProduct / length

            // r is the cosine of the angle between the directions; for example, (1,0) and (-2,0)
            // give -2/(1*2) = -1, so the result is true.
            return abs(r + 1) < EPSILON
        }

        private fun intersectLines(l1: LineEquation,
                                   l2: LineEquation): PointF{
            // Cramer's rule on the two equations; parallel lines make both denominators zero, and
            // the coordinates then follow float division instead of raising an error. For example,
            // x=5 (100,0,-500) and y=3 (0,1,-3) give (500/100, -300/-100) = (5,3).
            val x = (l1.coefB * l2.coefC - l1.coefC * l2.coefB) /
                    (l1.coefA * l2.coefB - l1.coefB * l2.coefA)
            val y = (l1.coefA * l2.coefC - l2.coefA * l1.coefC) /
                    (l1.coefB * l2.coefA - l2.coefB * l1.coefA)

            return PointF(x, y)
        }

        private fun pointDistance(p1: PointF, p2: PointF) = distance(p1.x, p1.y, p2.x, p2.y)
    }
}
