/*
 * Overlays editable pins on a zoomable SubsamplingScaleImageView. Each MapPin keeps its point and
 * corners in image (source) coordinates, and onDraw converts them to view coordinates every frame
 * to draw a teardrop marker, or a filled rectangle or circle with corner handles and a tinted
 * icon. onTouchEvent hit-tests against view positions left on the pins by the last draw, then
 * drags a whole pin or one corner, or on a tap creates a pin or reports a click to the
 * PinClickListener. Two endlessly repeating animators started in init drive a shared alpha pulse
 * and bounce offset. setupImage must run before pins are added or touched, since it sets the
 * listener, default icon and marker sizes.
 */
package com.caltedor.android.custom.customviews.layoutmap

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import app.map.pin.MapCorner
import app.map.pin.MapPin
import com.caltedor.android.R
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.util.UUID
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * The JvmOverloads constructor passes attrs through to SubsamplingScaleImageView; init below then
 * builds all paints and starts both animators.
 */
class LayoutMapView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    SubsamplingScaleImageView(context, attrs) {

    /**
     * Drops both attrs and defStyleAttr and delegates with null attributes, so XML attributes have
     * no effect through this constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context, null)

    /**
     * Filled from colorPrimary in init and given to pins made by addPinAt.
     */
    private var defaultPinColor = 0
    /**
     * Together with editable, makes a tap on the image create a pin instead of reporting a click.
     */
    var addPinEnable = true
    private var editable = true
    /**
     * Type given to pins created by addPinAt; onDraw draws 2 as a rectangle, 3 as a circle and any
     * other value as a marker.
     */
    var areaType = AREA_TYPE_MARKER
    /**
     * Current value of the alpha pulse, used for every pin whose visible flag is set; runs 0 to
     * 255 until setPinSelected narrows it to 51 to 255.
     */
    var selectedAlpha = 255
    /**
     * Current upward offset in pixels from bounceAnimator, 0 to 10, subtracted from the drawn top
     * of every pin whose selected flag is set.
     */
    var bounceTranslation = 0f
    /**
     * pinRadius, pinTailLength, iconDiameter and iconSize are view-pixel sizes that stay 0 until
     * setupImage computes them.
     */
    private var pinRadius = 0f
    private var pinTailLength = 0f
    private var iconDiameter = 0
    private var iconSize = 0
    /**
     * Built by setupImage from R.drawable.pin scaled to iconSize; its width and height also set
     * the size of new corner boxes.
     */
    private lateinit var defaultIcon: Bitmap
    lateinit var pinViewList: ArrayList<MapPin>
    /**
     * Pin under the current gesture: picked on ACTION_DOWN for a corner grab, or on ACTION_MOVE
     * and ACTION_UP from candidatePins.
     */
    private var selectedPin: MapPin? = null
    /**
     * Every pin whose body contained the ACTION_DOWN point; null after a gesture ends through the
     * reset paths.
     */
    private var candidatePins: ArrayList<MapPin>? = null
    private lateinit var paintPin: Paint
    private lateinit var paintIconCircle: Paint
    private lateinit var alphaAnimator: ValueAnimator
    private lateinit var bounceAnimator: ValueAnimator
    /**
     * pinPointBuffer and the four cornerViewPoint buffers are overwritten for each pin in onDraw,
     * so no points are allocated per frame.
     */
    private val pinPointBuffer = PointF()
    private val areaPath = Path()
    private val pinPath = Path()
    /**
     * Set once an ACTION_MOVE counts as movement; ACTION_UP only treats the gesture as a tap while
     * this is false.
     */
    private var hasDragged = false
    private var hasMaxCount = false
    /**
     * maxCount only limits onPinCreated when hasMaxCount is true; -1 means no limit.
     */
    private var maxCount = -1
    private lateinit var pinClickListener: PinClickListener
    /**
     * Corner handle grabbed on ACTION_DOWN; while it is set, later pins in the hit loop skip their
     * interior test.
     */
    private var selectedCorner: MapCorner? = null
    /**
     * pointerId is the pointer whose coordinates ACTION_MOVE reads; pinPointerId is the pointer
     * that hit a pin. Pin dragging only happens while the two match; -1 means none.
     */
    private var pointerId = -1
    private var pinPointerId = -1
    /**
     * Reference position for the movement check in ACTION_MOVE; the drag branches return before
     * updating it, so during a drag it stays at the ACTION_DOWN point.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    private val cornerViewPoint1 = PointF()
    private val cornerViewPoint4 = PointF()
    private val cornerViewPoint2 = PointF()
    private val cornerViewPoint3 = PointF()

    /**
     * Only a positive value turns the limit on; zero or a negative value, such as the default -1,
     * leaves any earlier limit as it was.
     */
    private fun setMaxCount(maxCount: Int) {
        if (maxCount > 0) {
            hasMaxCount = true
            this.maxCount = maxCount
        }
    }


    /**
     * Keeps the caller's list object itself, so later addPinView and removePinView calls change
     * that same list.
     */
    fun setPins(pinViewList: ArrayList<MapPin>) {
        this.pinViewList = pinViewList
        invalidate()
    }

    fun addPinView(pinView: MapPin) {
        pinViewList.add(pinView)
        invalidate()
    }

    /**
     * Stops the bounce for this pin and sets its visible flag. For true it moves the pin to the
     * end of pinViewList so it is drawn over the others, then restarts the pulse through 51, 102,
     * 153, 204 and 255 and back, since the animator reverses. For false the pulse is cancelled,
     * leaving selectedAlpha at its last value for any other visible pin.
     */
    fun setPinSelected(mapPin: MapPin, alphaAnimate: Boolean) {

        setPinBouncing(mapPin, false)
        mapPin.visible = alphaAnimate
        if (alphaAnimate) {
            if (pinViewList.contains(mapPin)) {
                pinViewList.remove(mapPin)
                pinViewList.add(mapPin)
            }
            alphaAnimator.setIntValues(
                (0.2 * 255).toInt(),
                (0.4 * 255).toInt(),
                (0.6 * 255).toInt(),
                (0.8 * 255).toInt(),
                (1.0 * 255).toInt()
            )
            alphaAnimator.start()
        } else {
            alphaAnimator.cancel()
        }
    }

    /**
     * bounceAnimator and bounceTranslation are shared, so cancelling here, including with a null
     * pin, freezes the offset for every pin still flagged selected, not only this one.
     */
    fun setPinBouncing(mapPin: MapPin?, shouldBounce: Boolean) {
        if (mapPin != null) {
            mapPin.selected = shouldBounce
        }
        if (mapPin != null && shouldBounce) {
            bounceAnimator.setFloatValues(
                0f, 10f
            )
            bounceAnimator.start()
        } else {
            bounceAnimator.cancel()
        }
    }

    /**
     * Builds a pin centred on a view point, with a box one default-icon width and height on each
     * side. For example, a tap at (500, 300) with a 38×38 icon spans view (462, 262) to (538, 338)
     * before conversion to source coordinates. Corners are numbered 1 top-left, 2 top-right, 3
     * bottom-right, 4 bottom-left. The pin is not added to pinViewList here; it becomes the
     * bouncing selected pin and is passed to onPinCreated while the maxCount limit allows.
     */
    fun addPinAt(viewPint: PointF) {
        val x = viewPint.x
        val y = viewPint.y
        // viewToSourceCoord returns null while the image has no scale yet; each ?: below then
        // keeps the view value.
        val pinPoint = viewToSourceCoord(PointF(x, y))

        val icon = defaultIcon
        val width = icon.width
        val height = icon.height

        val tl = viewToSourceCoord(PointF(x - width, y - height))
        val br = viewToSourceCoord(PointF(x + width, y + height))
        val corners = ArrayList<MapCorner>()
        corners.add(MapCorner(1, PointF(tl?.x ?: (x - width), tl?.y ?: (y - height))))
        corners.add(MapCorner(2, PointF(br?.x ?: (x - width), tl?.y ?: (y - height))))
        corners.add(MapCorner(3, PointF(br?.x ?: (x + width), br?.y ?: (y + height))))
        corners.add(MapCorner(4, PointF(tl?.x ?: (x - width), br?.y ?: (y + height))))
        val uuid = UUID.randomUUID().toString()
        val pin =
            MapPin(uuid, pinPoint ?: PointF(x, y), corners, areaType, defaultIcon, defaultPinColor)
        setPinBouncing(pin, true)
        selectedPin = pin
        candidatePins = ArrayList()
        candidatePins!!.add(pin)
        // With a limit, onPinCreated is skipped once pinViewList holds maxCount pins; the pin
        // stays selected and bouncing either way.
        if (hasMaxCount) {
            if (pinViewList.size < maxCount) {
                pinClickListener.onPinCreated(pin)
            }
        } else {
            pinClickListener.onPinCreated(pin)
        }
    }

    /**
     * Draws pins in list order over the image, so later pins sit on top. Area types 2 and 3 share
     * one layout, and every other sortOrder is drawn as a marker.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Pins are only drawn once the image reports ready.
        if (!isReady) {
            return
        }
        paintPin.isAntiAlias = true
        pinViewList.forEach { pin ->

            when (pin.sortOrder) {
                AREA_TYPE_RECTANGLE, AREA_TYPE_CIRCLE -> {

                    //view coordinate of corner point
                    sourceToViewCoord(pin.cornerOne, cornerViewPoint1)
                    sourceToViewCoord(pin.cornerTwo, cornerViewPoint2)
                    sourceToViewCoord(pin.cornerThree, cornerViewPoint3)
                    sourceToViewCoord(pin.cornerFour, cornerViewPoint4)

                    //find original corner point
                    val one = pin.findCorner(1)
                    val two = pin.findCorner(2)
                    val three = pin.findCorner(3)
                    val four = pin.findCorner(4)

                    // Draw sort for corner -- cornerPaint
                    paintCorner.color = pin.size
                    // The MapCorner points are overwritten with view coordinates here. ACTION_DOWN
                    // hit-tests corner handles against these values, and ACTION_MOVE converts them
                    // back to source, so both rely on an earlier draw.
                    one.point.x = cornerViewPoint1.x
                    one.point.y = cornerViewPoint1.y
                    // Corner handles are drawn only for pins with visible set; these are also the
                    // only pins whose corners ACTION_DOWN lets the user grab.
                    if (pin.visible) {
                        canvas.drawRect(one.toBounds(one.point), paintCorner)
                    }

                    two.point.x = cornerViewPoint2.x
                    two.point.y = cornerViewPoint2.y
                    if (pin.visible) {
                        canvas.drawRect(one.toBounds(two.point), paintCorner)
                    }

                    three.point.x = cornerViewPoint3.x
                    three.point.y = cornerViewPoint3.y
                    if (pin.visible) {
                        canvas.drawRect(one.toBounds(three.point), paintCorner)
                    }

                    four.point.x = cornerViewPoint4.x
                    four.point.y = cornerViewPoint4.y
                    if (pin.visible) {
                        canvas.drawRect(one.toBounds(four.point), paintCorner)
                    }

                    //-- path and line area
                    if (pin.sortOrder == AREA_TYPE_RECTANGLE) {
                        // Filling closes the path back to corner 1; the area is drawn at alpha 100
                        // of 255 so the image stays visible beneath it.
                        areaPath.reset()
                        areaPath.moveTo(one.point.x, one.point.y)
                        areaPath.lineTo(two.point.x, two.point.y)
                        areaPath.lineTo(three.point.x, three.point.y);
                        areaPath.lineTo(four.point.x, four.point.y);
                        paintAreaMarker.color = pin.size
                        paintAreaMarker.alpha = 100
                        canvas.drawPath(areaPath, paintAreaMarker)

                    } else {
                        // Effect area circle
                        val cx = (one.point.x + three.point.x) / 2
                        val cy = (one.point.y + three.point.y) / 2
                        // The diameter is the diagonal from corner 1 to corner 3, centred at their
                        // midpoint. Corners (100, 100) and (160, 180) give a diagonal of 100,
                        // radius 50 and centre (130, 140).
                        val rx = sqrt(abs((one.point.x - three.point.x) * (one.point.x - three.point.x)) + abs((one.point.y - three.point.y) * (one.point.y - three.point.y)))

                        val radius = rx / 2f

                        // The view-pixel radius of this draw is written to pin.rotation.
                        pin.rotation = radius

                        paintAreaMarker.color = pin.size
                        paintAreaMarker.alpha = 100

                        canvas.drawCircle(cx, cy, radius, paintAreaMarker);
                    }

                    // Draw sort for marker -- paintPin
                    sourceToViewCoord(pin.pinPoint, pinPointBuffer)
                    // Places the bitmap so its bottom centre sits on the pin point; a 38-pixel
                    // icon at view (200, 300) is drawn from (181, 262).
                    pin.offsetX = pinPointBuffer.x - pin.icon.width / 2f
                    pin.offsetY = pinPointBuffer.y - pin.icon.height


                    // pin.size serves as this pin's colour for handles, fill, tint and marker.
                    // Highlighted pins keep their own icon colours, while others are tinted solid
                    // with it; SRC_IN keeps only the icon's shape.
                    paintPin.colorFilter = if (pin.highlighted) {
                        null
                    } else {
                        PorterDuffColorFilter(pin.size, PorterDuff.Mode.SRC_IN)
                    }
                    // Visible pins pulse with selectedAlpha; all others draw fully opaque.
                    paintPin.alpha = if (pin.visible) selectedAlpha else 255

                    val top = if (pin.selected) {
                        pin.offsetY - bounceTranslation
                    } else {
                        pin.offsetY
                    }
                    canvas.drawBitmap(pin.icon, pin.offsetX, top, paintPin)
                }

                else -> {
                    sourceToViewCoord(pin.pinPoint, pinPointBuffer)
                    // For markers, offsetX and offsetY hold the tip position itself; ACTION_DOWN
                    // reads them for its hit box.
                    pin.offsetX = pinPointBuffer.x
                    pin.offsetY = pinPointBuffer.y

                    paintPin.colorFilter = if (pin.highlighted) {
                        null
                    } else {
                        PorterDuffColorFilter(pin.size, PorterDuff.Mode.SRC_IN)
                    }
                    paintPin.alpha = if (pin.visible) selectedAlpha else 255

                    paintPinDraw.color = pin.size
                    paintPinDraw.alpha = if (pin.visible) selectedAlpha else 255

                    paintIconCircle.color =
                        if (pin.highlighted) ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                        else pin.size
                    paintIconCircle.alpha =
                        if (pin.visible) selectedAlpha else 255


                    // The head centre sits pinTailLength plus pinRadius above the tip. With radius
                    // 27 and tail 64.8, a tip at y 500 puts the head centre at 408.2, less
                    // bounceTranslation when selected.
                    val circleCenterY = if (pin.selected) {
                        pin.offsetY - pinTailLength - bounceTranslation
                    } else {
                        pin.offsetY - pinTailLength
                    }
                    val pinCenterY = if (pin.selected) {
                        pin.offsetY - bounceTranslation
                    } else {
                        pin.offsetY
                    }

                    // Draw sort for marker -- paintPinDraw
                    canvas.drawCircle(
                        pin.offsetX,
                        circleCenterY - pinRadius,
                        pinRadius,
                        paintPinDraw
                    )

                    // A triangle from the tip to the two ends of the head's horizontal diameter
                    // forms the tail.
                    pinPath.reset()
                    pinPath.moveTo(pin.offsetX, pinCenterY)
                    pinPath.lineTo(pin.offsetX + pinRadius, circleCenterY - pinRadius)
                    pinPath.lineTo(pin.offsetX - pinRadius, circleCenterY - pinRadius)
                    canvas.drawPath(pinPath, paintPinDraw)

                    val iconCenterY = circleCenterY - pinRadius
                    // Draw sort for marker -- paintIconCircle
                    val iconCircleRadius = iconDiameter / 2f
                    canvas.drawCircle(pin.offsetX, iconCenterY, iconCircleRadius, paintIconCircle)

                    // Only highlighted markers show their bitmap, centred in the inner circle.
                    if (pin.highlighted) {
                        canvas.drawBitmap(
                            pin.icon,
                            pin.offsetX - (iconSize / 2f),
                            iconCenterY - (iconSize / 2f),
                            paintPin
                        )
                    }
                }
            }
        }
    }

    // Dragged corner index -> (other corner index, x sign, y sign) applied to the drag delta
    private val dragOffsets = mapOf(
        1 to listOf(Triple(2, -1, 1), Triple(3, -1, -1), Triple(4, 1, -1)),
        2 to listOf(Triple(1, -1, 1), Triple(3, 1, -1), Triple(4, -1, -1)),
        3 to listOf(Triple(1, -1, -1), Triple(2, 1, -1), Triple(4, -1, 1)),
        4 to listOf(Triple(1, 1, -1), Triple(2, -1, -1), Triple(3, -1, 1)),
    )

    /**
     * Returns the PointF held by the corner property, so writes through it change the pin; any
     * index outside 1 to 4 gives null.
     */
    private fun MapPin.cornerAt(index: Int): PointF? = when (index) {
        1 -> cornerOne
        2 -> cornerTwo
        3 -> cornerThree
        4 -> cornerFour
        else -> null
    }

    /**
     * Moves one corner to a source point and shifts the others by the signed delta from
     * dragOffsets, so the box resizes about a fixed centre. Dragging corner 1 from (100, 100) to
     * (105, 103) gives dx 5 and dy 3. Corner 2 then moves by (-5, +3), corner 3 by (-5, -3) and
     * corner 4 by (+5, -3), so the midpoint of corners 1 and 3, the circle centre, is unchanged.
     * The index must be 1 to 4, which the caller checks.
     */
    private fun dragCorner(pin: MapPin, cornerIndex: Int, point: PointF) {
        val origin = pin.cornerAt(cornerIndex)!!
        val dx = point.x - origin.x
        val dy = point.y - origin.y

        origin.x = point.x
        origin.y = point.y

        dragOffsets[cornerIndex]?.forEach { (id, ax, ay) ->
            val target = pin.cornerAt(id) ?: return@forEach
            target.x += ax * dx
            target.y += ay * dy
        }
    }

    /**
     * Returns false without calling super while a pin or corner is dragged, or a pin is created or
     * clicked, so the image does not pan or zoom for those events. All other events reach
     * SubsamplingScaleImageView.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        val pointerAction = event.action and MotionEvent.ACTION_MASK

        when (pointerAction) {
            MotionEvent.ACTION_DOWN -> {
                val touchX = event.x
                val touchY = event.y

                touchDownX = touchX
                touchDownY = touchY

                // Each new gesture first clears the previous selection and its bounce, then
                // collects hits afresh.
                setPinBouncing(selectedPin, false)
                selectedPin = null
                candidatePins = ArrayList()
                pinViewList.forEach { pin ->

                    when (pin.sortOrder) {
                        AREA_TYPE_RECTANGLE -> {

                            // Corner handles are checked before the interior; a hit corner makes
                            // its pin the selected, bouncing pin.
                            if (editable) {
                                val corner = pin.corners.find { corner ->
                                    pin.visible && corner.toBounds(corner.point).contains(
                                        touchX,
                                        touchY
                                    )
                                }
                                if (corner != null) {
                                    selectedPin = pin
                                    setPinBouncing(pin, true)
                                    selectedCorner = corner
                                    pinPointerId = event.getPointerId(0);
                                }
                            }

                            // Interior hits only count while selectedCorner is null.
                            if (selectedCorner == null && pin.isInsidePolygon(PointF(touchX, touchY))) {
                                candidatePins?.add(pin)
                                pinPointerId = event.getPointerId(0);
                            }
                        }

                        AREA_TYPE_CIRCLE -> {
                            if (editable) {
                                val corner = pin.corners.find { corner ->
                                    pin.visible && corner.toBounds(corner.point).contains(
                                        touchX,
                                        touchY
                                    )
                                }
                                if (corner != null) {
                                    selectedPin = pin
                                    setPinBouncing(pin, true)
                                    selectedCorner = corner
                                    pinPointerId = event.getPointerId(0)
                                }
                            }
                            if (selectedCorner == null && pin.isInsideCircle(PointF(touchX, touchY))) {
                                candidatePins?.add(pin)
                                pinPointerId = event.getPointerId(0);
                            }
                        }

                        else -> {
                            // The marker hit box spans pinRadius either side of the tip and
                            // reaches from the tip up to the head's top, h + 2r above it. It uses
                            // the tip stored by the last draw and ignores the bounce offset.
                            val h = pinTailLength
                            val r = pinRadius
                            var isMarker = false

                            if (touchX > pin.offsetX - r && touchX < pin.offsetX + r && touchY < pin.offsetY && touchY > pin.offsetY - (h + 2 * r)) {
                                isMarker = true
                            }

                            if (isMarker) {
                                candidatePins?.add(pin)
                                pinPointerId = event.getPointerId(0);
                            }
                        }
                    }
                }
                // The first pointer becomes the tracked one for ACTION_MOVE.
                pointerId = event.getPointerId(0);
            }

            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(pointerId)
                val touchX = event.getX(pointerIndex)
                val touchY = event.getY(pointerIndex)
                // Movement only counts in editable mode when both x and y differ exactly from the
                // reference point.
                if (touchDownX != touchX && touchDownY != touchY && editable == true) {
                    hasDragged = true
                    // Pins move only with one finger down and only when the tracked pointer is the
                    // one that hit a pin; otherwise the event falls through to super for panning.
                    if (event.pointerCount == 1 && pointerId == pinPointerId) {
                        if (selectedCorner != null && selectedPin != null && selectedPin!!.visible) {
                            // Rectangles move only the grabbed corner, so they can take any
                            // four-sided shape, and the pin point is reset to the pin's center.
                            if (selectedPin!!.sortOrder == AREA_TYPE_RECTANGLE) {
                                val point = viewToSourceCoord(PointF(touchX, touchY))
                                val target = point ?: PointF(touchX, touchY)

                                selectedPin?.let { pin ->
                                    when (selectedCorner!!.cornerIndex) {
                                        1 -> pin.cornerOne = PointF(target.x, target.y)
                                        2 -> pin.cornerTwo = PointF(target.x, target.y)
                                        3 -> pin.cornerThree = PointF(target.x, target.y)
                                        4 -> pin.cornerFour = PointF(target.x, target.y)
                                    }
                                    pin.pinPoint = pin.center
                                }
                                invalidate()
                                return false
                            } else if (selectedPin!!.sortOrder == AREA_TYPE_CIRCLE) {
                                // Circles resize around a fixed centre through dragCorner.
                                val p = viewToSourceCoord(PointF(touchX, touchY))
                                val target = p ?: PointF(touchX, touchY)
                                val index = selectedCorner?.cornerIndex
                                if (index in 1..4) dragCorner(selectedPin!!, index!!, target)
                                invalidate()
                                return false
                            }
                        }
                        // Preference order: first visible candidate, else first marker, else any;
                        // this is chosen again on every move.
                        selectedPin =
                            candidatePins?.find { pin -> pin.visible } ?: candidatePins?.find { pin -> pin.sortOrder == AREA_TYPE_MARKER }
                                    ?: candidatePins?.find { _ -> true }

                        // Only a visible pin moves. Each corner, converted back from the view
                        // point left by the last draw, is shifted by the delta from the pin point
                        // to the finger in source coordinates. A pin at (50, 50) with the finger
                        // at (60, 45) shifts every corner by (10, -5) and sets the pin point to
                        // (60, 45).
                        if (selectedPin != null && selectedPin!!.visible) {
                            val center = selectedPin?.pinPoint
                            val target = viewToSourceCoord(PointF(touchX, touchY))
                                ?: PointF(touchX, touchY)
                            val dx = target.x - center!!.x
                            val dy = target.y - center.y

                            val cornerOne =
                                viewToSourceCoord(selectedPin!!.findCorner(1).point)!!
                            val cornerTwo =
                                viewToSourceCoord(selectedPin!!.findCorner(2).point)!!
                            val cornerThree =
                                viewToSourceCoord(selectedPin!!.findCorner(3).point)!!
                            val cornerFour =
                                viewToSourceCoord(selectedPin!!.findCorner(4).point)!!

                            selectedPin!!.cornerOne = PointF(cornerOne.x + dx, cornerOne.y + dy)
                            selectedPin!!.cornerTwo = PointF(cornerTwo.x + dx, cornerTwo.y + dy)
                            selectedPin!!.cornerThree = PointF(cornerThree.x + dx, cornerThree.y + dy)
                            selectedPin!!.cornerFour =  PointF(cornerFour.x + dx, cornerFour.y + dy)
                            selectedPin!!.pinPoint = target
                            invalidate()
                            return false
                        }
                    }
                }
                // Only reached without a pin drag, so panning moves keep the reference point
                // current.
                touchDownX = touchX
                touchDownY = touchY
            }
            MotionEvent.ACTION_UP -> {
                // A tap is an ACTION_UP with no counted movement and a single pointer.
                if (!hasDragged && event.pointerCount == 1) {
                    // In edit mode with adding on, every tap makes a new pin at the down point,
                    // even over an existing pin.
                    if (editable == true && addPinEnable) {
                        addPinAt(PointF(touchDownX, touchDownY))
                        return false
                    } else {
                        // For clicks a marker wins over areas, unlike the visible-first order used
                        // when dragging.
                        selectedPin =
                            candidatePins?.find { point -> point.sortOrder == AREA_TYPE_MARKER }
                                ?: candidatePins?.find { _ -> true }

                        // Returning here skips the reset below, so the clicked pin keeps bouncing
                        // and stays selected until the next ACTION_DOWN.
                        if (selectedPin != null) {
                            setPinBouncing(selectedPin, true)
                            invalidate()
                            pinClickListener.onPinClicked(selectedPin!!)
                            return false
                        }
                    }
                }
                // End of gesture: stop the bounce and clear all per-gesture state.
                setPinBouncing(selectedPin, false)
                selectedPin = null
                candidatePins = null
                selectedCorner = null
                hasDragged = false
                pointerId = -1
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Index of the lifting pointer, taken from the action bits.
                val pointerIndex = (event.action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                // When the tracked pointer lifts, the other of the first two pointers takes over
                // and becomes the reference point, so the next move reads no jump. pinPointerId is
                // not changed, so pin dragging stays off for the rest of the gesture.
                if (pointerId == this.pointerId) {
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    this.touchDownX = event.getX(newPointerIndex)
                    this.touchDownY = event.getY(newPointerIndex)
                    this.pointerId = event.getPointerId(newPointerIndex)
                }
            }

            // Same reset as ACTION_UP, without the tap handling.
            MotionEvent.ACTION_CANCEL -> {
                setPinBouncing(selectedPin, false)
                selectedPin = null
                candidatePins = null
                selectedCorner = null
                hasDragged = false
                pointerId = -1
            }
        }
        return super.onTouchEvent(event)
    }


    // device pin marker
    private var paintPinDraw = Paint()

    // pins
    private var paintAreaMarker = Paint()
    /**
     * Fill for the square corner handles; onDraw replaces its colour for each pin.
     */
    private val paintCorner = Paint()

    /**
     * Runs after the property initialisers above it. Both animators start here and repeat without
     * end, and each update invalidates, so the view redraws on every animation frame from
     * construction on.
     */
    init {
        pinViewList = ArrayList()

        paintPin = Paint()

        val imagePinPaint = Paint()

        paintAreaMarker = imagePinPaint
        paintAreaMarker.color = ContextCompat.getColor(getContext(), R.color.colorPrimary)
        paintAreaMarker.style = Paint.Style.STROKE
        paintAreaMarker.alpha = 100
        // This later FILL setting is the one that takes effect.
        paintAreaMarker.style = Paint.Style.FILL

        paintCorner.color = ContextCompat.getColor(getContext(), R.color.colorPrimary)
        paintCorner.style = Paint.Style.FILL

        val markerPin = android.graphics.Paint()

        markerPin.strokeWidth = 1f
        markerPin.isAntiAlias = true
        markerPin.color = ContextCompat.getColor(getContext(), R.color.colorPrimary)
        markerPin.style = android.graphics.Paint.Style.FILL_AND_STROKE

        paintPinDraw = markerPin


        val circlePin = android.graphics.Paint()

        circlePin.strokeWidth = 1f
        circlePin.isAntiAlias = true
        circlePin.color = ContextCompat.getColor(getContext(), R.color.white)
        circlePin.style = android.graphics.Paint.Style.FILL_AND_STROKE
        paintIconCircle = circlePin


        defaultPinColor = ContextCompat.getColor(getContext(), R.color.colorPrimary)
        // Alpha pulse read by onDraw as selectedAlpha; setPinSelected later replaces its values.
        alphaAnimator = ValueAnimator.ofInt(0, 255).apply {
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                selectedAlpha = it.animatedValue as Int
                invalidate()
            }
            start()
        }
        // Bounce offset of 0 to 10 pixels, 500 ms up and 500 ms back.
        bounceAnimator = ValueAnimator.ofFloat(
            0f, 10f
        ).apply {
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                bounceTranslation = it.animatedValue as Float
                invalidate()
            }
            start()
        }

    }

    /**
     * Scales the image to an iconSize square, so it needs setupImage first; while iconSize is
     * still 0, createScaledBitmap throws. It marks the pin highlighted, so onDraw shows this icon
     * untinted, and stores iconUrl in label.
     */
    fun setPinIcon(mapPin: MapPin, image: Bitmap, iconUrl: String) {
        val icon = Bitmap.createScaledBitmap(image, iconSize, iconSize, true)
        mapPin.highlighted = true
        mapPin.icon = icon
        mapPin.label = iconUrl
        invalidate()
    }

    /**
     * Must be called before pins are created or touched: it sets the listener, maxCount, marker
     * sizes and defaultIcon. Sizes scale from the smaller of the screen width and the image height
     * fitted to that width. The image width must be nonzero.
     */
    fun setupImage(image: Bitmap, pinClickListener: PinClickListener, maxCount: Int = -1) {
        this.pinClickListener = pinClickListener
        this.setImage(ImageSource.bitmap(image))
        setMaxCount(maxCount)
        val screenWidth = context.resources.displayMetrics.widthPixels
        val width: Int = image.width
        val height: Int = image.height
        val widthZoom: Int = screenWidth
        val heightZoom: Int = screenWidth * height / width
        val max = widthZoom.coerceAtMost(heightZoom).toFloat()

        val PIN_MARKER_SIZE_DP = 20f
        val PIN_MARKER_RADIUS_PERCENT = 50f
        val PIN_MARKER_TIP_HEIGHT_PERCENT = 60f
        val PIN_CIRCLE_DIAMETER_MULTIPLIER = 1.8
        val PIN_ICON_SIZE_PERCENTAGE = 0.8

        // Example: a screen 1080 wide and a 2000×1000 image give heightZoom 540 and max 540. That
        // makes markerSize 108, pinRadius 27, pinTailLength 64.8, iconDiameter 48 (48.6 truncated)
        // and iconSize 38 (38.4 truncated).
        val markerSize = max * PIN_MARKER_SIZE_DP / 100f
        pinRadius = markerSize * PIN_MARKER_RADIUS_PERCENT / 100f / 2f
        pinTailLength = markerSize * PIN_MARKER_TIP_HEIGHT_PERCENT / 100f
        iconDiameter = (pinRadius * PIN_CIRCLE_DIAMETER_MULTIPLIER).toInt()
        iconSize = (iconDiameter * PIN_ICON_SIZE_PERCENTAGE).toInt()

        val drawable: Drawable = ContextCompat.getDrawable(
            context,
            R.drawable.pin
        )!!
        // Draws the drawable into a bitmap at its intrinsic size; the result is then replaced by a
        // copy scaled to iconSize.
        val bitmap2: Bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas: Canvas = android.graphics.Canvas(bitmap2)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        this@LayoutMapView.defaultIcon = bitmap2
        this.defaultIcon =
            Bitmap.createScaledBitmap(defaultIcon, iconSize, iconSize, true)
    }

    fun removePinView(removePin: MapPin) {
        pinViewList.remove(removePin)
        invalidate()
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    /**
     * Changes the pin type and rebuilds its four corners as a box one default-icon size around the
     * pin's current view position, converted back to source coordinates. The corner properties get
     * copies of the corner points, because onDraw later overwrites the MapCorner points with view
     * coordinates and must not change the source box.
     */
    fun setPinSortOrder(pin: MapPin, sortOrder: Int) {
        pin.sortOrder = sortOrder
        //view position of pin marker
        val vPin = sourceToViewCoord(pin.pinPoint)
        val pinPoint = vPin ?: pin.pinPoint
        val x = pinPoint.x
        val y = pinPoint.y

        //view size corner for pin marker
        val icon = defaultIcon
        val width = icon.width
        val height = icon.height

        //new source position fou corner
        val tl = viewToSourceCoord(PointF(x - width, y - height))
        val br = viewToSourceCoord(PointF(x + width, y + height))
        val vWidth = this.x
        val vHeight = this.y
        val corners = ArrayList<MapCorner>()
        corners.add(MapCorner(1, PointF(tl?.x ?: (vWidth - width), tl?.y ?: (vHeight - height))))
        corners.add(MapCorner(2, PointF(br?.x ?: (vWidth - width), tl?.y ?: (vHeight - height))))
        corners.add(MapCorner(3, PointF(br?.x ?: (vWidth + width), br?.y ?: (vHeight + height))))
        corners.add(MapCorner(4, PointF(tl?.x ?: (vWidth - width), br?.y ?: (vHeight + height))))
        pin.corners = corners

        //put srcRect for pin markel -- with corner
        val pCorner1 = pin.findCorner(1).point
        pin.cornerOne = PointF(pCorner1.x, pCorner1.y)

        val pCorner4 = pin.findCorner(4).point
        pin.cornerFour = PointF(pCorner4.x, pCorner4.y)

        val pCorner3 = pin.findCorner(3).point
        pin.cornerThree = PointF(pCorner3.x, pCorner3.y)

        val pCorner2 = pin.findCorner(2).point
        pin.cornerTwo = PointF(pCorner2.x, pCorner2.y)

        invalidate()
    }

    /**
     * Returns source coordinates: it converts each MapCorner point, which onDraw leaves in view
     * coordinates, back to source, keeping the stored point when conversion gives null.
     */
    fun getCornerViewPoints(pin: MapPin): ArrayList<PointF> {
        val cornerPositions = ArrayList<PointF>()
        for (corner in pin.corners) {
            val sourcePoint = viewToSourceCoord(corner.point)
            cornerPositions.add(sourcePoint ?: corner.point)
        }
        return cornerPositions
    }

    /**
     * onPinCreated receives pins from addPinAt, which does not add them to pinViewList itself;
     * onPinClicked receives tapped pins when adding is off.
     */
    interface PinClickListener {
        fun onPinCreated(pin: MapPin)
        fun onPinClicked(pin: MapPin)
    }

    companion object {
        const val NO_FLAGS = 0x0
        /**
         * Type codes stored in MapPin.sortOrder and read by onDraw and onTouchEvent.
         */
        private const val AREA_TYPE_RECTANGLE = 2
        private const val AREA_TYPE_CIRCLE = 3
        private const val AREA_TYPE_MARKER = 1
    }

    /**
     * Makes a rectangle-type pin with at most the first four points as corners 1 to 4, in the
     * given order. The centroid divides the sum of all points by the corner count, so (0, 0), (10,
     * 0), (10, 20), (0, 20) give (5, 10), and an empty list gives NaN from 0f / 0. A custom icon
     * is applied only when both the icon and a non-empty label are given.
     */
    fun addPolygonPin(
        points: List<PointF>,
        pinColor: Int,
        pinIcon: Bitmap? = null,
        pinLabel: String? = null,
        pinTag: Any? = null,
        pinVisibility: Boolean = false
    ): MapPin {
        val corners = ArrayList<MapCorner>()

        for (i in points.indices) {
            val point = points[i]
            if (i < 4) corners.add(MapCorner(i + 1, PointF(point.x, point.y)))
        }

        var sumX = 0f
        var sumY = 0f
        for (point in points) {
            sumX += point.x
            sumY += point.y
        }

        val centroid = PointF(sumX / corners.size, sumY / corners.size)
        val mapPin = MapPin(UUID.randomUUID().toString(), centroid, corners, AREA_TYPE_RECTANGLE, defaultIcon, pinColor)
        mapPin.tag = pinTag
        mapPin.visible = pinVisibility

        if (pinIcon != null && !pinLabel.isNullOrEmpty()) {
            val resizedPinIcon = Bitmap.createScaledBitmap(
                pinIcon,
                iconSize,
                iconSize,
                true
            )

            mapPin.highlighted = true
            mapPin.icon = resizedPinIcon
            mapPin.label = pinLabel
        }

        addPinView(mapPin)
        return mapPin
    }

    /**
     * Builds a marker-type pin whose point is templateX and templateY as given, while
     * buildRectCorners treats them as view coordinates for the corner box. The custom icon rule
     * matches addPolygonPin.
     */
    fun addRectPin(
        templateX: Float,
        templateY: Float,
        pinColor: Int,
        pinIcon: Bitmap? = null,
        pinLabel: String? = null,
        pinTag: Any? = null,
        pinVisibility: Boolean = false
    ): MapPin {
        val x = templateX
        val y = templateY
        val pinPoint = PointF(x, y)
        val corners = buildRectCorners(x, y)

        val mapPin = MapPin(UUID.randomUUID().toString(), pinPoint, corners, AREA_TYPE_MARKER, defaultIcon, pinColor)
        mapPin.tag = pinTag
        mapPin.visible = pinVisibility

        if (pinIcon != null && !pinLabel.isNullOrEmpty()) {
            val resizedPinIcon = Bitmap.createScaledBitmap(
                pinIcon,
                iconSize,
                iconSize,
                true
            )

            mapPin.highlighted = true
            mapPin.icon = resizedPinIcon
            mapPin.label = pinLabel
        }

        addPinView(mapPin)
        return mapPin
    }

    /**
     * Same box as addPinAt: one default-icon width and height on each side of a view point,
     * converted to source coordinates when conversion succeeds.
     */
    private fun buildRectCorners(x: Float, y: Float): ArrayList<MapCorner> {
        val icon = defaultIcon
        val width = icon.width
        val height = icon.height

        val tl = viewToSourceCoord(PointF(x - width, y - height))
        val br = viewToSourceCoord(PointF(x + width, y + height))

        val corners = ArrayList<MapCorner>()
        corners.add(MapCorner(1, PointF(tl?.x ?: (x - width), tl?.y ?: (y - height))))
        corners.add(MapCorner(2, PointF(br?.x ?: (x - width), tl?.y ?: (y - height))))
        corners.add(MapCorner(3, PointF(br?.x ?: (x + width), br?.y ?: (y + height))))
        corners.add(MapCorner(4, PointF(tl?.x ?: (x - width), br?.y ?: (y + height))))
        return corners
    }
}
