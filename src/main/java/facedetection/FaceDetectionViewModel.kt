/*
 * Tracks head pose from face contour points to drive a capture flow over several head directions,
 * plus a liveness stage. Chin-segment length ratios sort each frame as left, right or straight.
 * Per-direction counters need three frames of the same kind in a row before they set a captured
 * flag and post captureLiveData. Once faceReady and sideFaceReady are both true, the side
 * callbacks instead move through remainingSources and restart a spoof timer. A turn the wrong way,
 * or the timer running out, clears both flags and launches spoof handling on scope. Results go out
 * through LiveData using postValue, so callers may run off the main thread, and onCleared tears
 * down the timers, detector, bitmaps and job.
 */
package facedetection

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.os.CountDownTimer
import android.speech.tts.TextToSpeech
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.camera.state.PictureReadyState
import facedetect.DetectFacesUseCase
import facedetect.GetSampledBitmapUseCase
import com.otaliastudios.cameraview.controls.Facing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import config.ConfigUtils
import storage.ImageSaver
import face.FaceContour
import face.FaceDetector
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.sqrt

/**
 * Tag for every Log call in this class.
 */
private const val TAG = "FaceDetectionViewModel"
/**
 * Direction tags are compared by string equality against source, faceDirection and
 * remainingSources, and AUTO turns off the check in checkSourceMismatch.
 */
private const val AUTO = "AUTO"
private const val FRONT = "FRONT"
private const val LEFT = "LEFT"
private const val RIGHT = "RIGHT"
private const val UP = "UP"
private const val DOWN = "DOWN"
/**
 * Config key for the spoof timeout in seconds; startSpoofTimer uses 5 when it is absent and
 * multiplies by 1000 for the Timer delay.
 */
private const val SPOOF_TIME_OUT = "spoof_time_out"

class FaceDetectionViewModel(application: Application) : AndroidViewModel(application) {
    var cameraFacing = 0
    var faceIndex = 0
    var rightFrontBitmap: Bitmap? = null
    var leftFrontBitmap: Bitmap? = null
    var rightSideBitmap: Bitmap? = null
    var leftSideBitmap: Bitmap? = null
    var frontBitmap: Bitmap? = null
    var frontSideBitmap: Bitmap? = null
    /**
     * The count methods only ever set these three flags to true, each once, when their counter
     * reaches three.
     */
    @JvmField var straightCaptured = false
    @JvmField var leftCaptured = false
    @JvmField var rightCaptured = false
    /**
     * These availability flags gate getSavedImagePath; with a flag false, that source always
     * yields null.
     */
    @JvmField var frontAvailable = false
    @JvmField var leftAvailable = false
    @JvmField var rightAvailable = false
    var detectionEnabled = false
    /**
     * Replaced on each startSpoofTimer call; the Timer is a daemon, so it does not keep the
     * process alive.
     */
    var spoofTimer: Timer?=null
    var countDownTimer: CountDownTimer?=null
    var countDownRunning = false
    private val job = Job()
    /**
     * Uses Dispatchers.Main, so blocks launched from the Timer thread or a detector callback start
     * on the main thread; cancelling job in onCleared cancels them all.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(job + Dispatchers.Main)
    var lineColor = 0
    var captureColor = 0
    var strokeColor = 0
    var dotColor = 0
    /**
     * These three counters work as one run length: the first increment of any direction zeroes the
     * other two, so only one direction can be partway to three at a time.
     */
    private var leftCount = 0
    private var  rightCount = 0
    private var straightCount = 0
    val random = Random()
    private var faceVisible = false
    var sideCaptureEnabled = false
    var faceReady = false
    var sideFaceReady = false
    /**
     * Consumed from its end by the side callbacks; when it empties, completeLiveData gets true.
     */
    val remainingSources = ArrayList<String>()
    val sourceOrder = arrayListOf(RIGHT, LEFT)
    var spoofCheckEnabled = false
    lateinit var faceDetector: FaceDetector
    lateinit var cameraController:DetectFacesUseCase
    lateinit var cameraManager: GetSampledBitmapUseCase
    @JvmField var faceTracker = PictureReadyState()
    @JvmField var faceCentered = false
    @JvmField var trackingActive = true
    @JvmField var cameraFacingMode: Facing = Facing.FRONT
    /**
     * The expected direction; the side callbacks set it to remainingSources.last(), and while it
     * is AUTO every direction is counted.
     */
    var source = AUTO
    /**
     * The last classified pose, written by updateDirection and the side callbacks, and read by the
     * spoof checks.
     */
    var faceDirection = FRONT
    var cameraSource = AUTO
    val preparedLiveData = MutableLiveData<Boolean>()
    val progressLiveData = MutableLiveData<Boolean>()
    @JvmField val feedbackLiveData = MutableLiveData<Int>()
    val sourceChangedLiveData = MutableLiveData<Boolean>()
    val spoofLiveData = MutableLiveData<Boolean>()
    val readyLiveData = MutableLiveData<Boolean>()
    val faceStateLiveData = MutableLiveData<Int>()
    val captureBitmapLiveData = MutableLiveData<Bitmap>()
    val captureLiveData = MutableLiveData<Boolean>()
    val previewLiveData = MutableLiveData<Bitmap>()
    val completeLiveData = MutableLiveData<Boolean>()
    @JvmField var speechEnabled = false
    var lastImagePath = ""
    var leftLabels:HashMap<Int,String> = HashMap()
    var rightLabels:HashMap<Int,String> = HashMap()
    val errorLiveData = MutableLiveData<Boolean>()

    /**
     * Runs on the Timer's own thread after the configured delay. It clears both ready flags before
     * launching, so a later spoofDetected call or timeout does nothing until something sets them
     * again.
     */
    inner class SpoofTimerTask() : TimerTask() {
        override fun run() {
            if (faceReady && sideFaceReady) {
                faceReady = false
                sideFaceReady = false
                scope.launch { spoofTimeOutDetected(this@FaceDetectionViewModel) }
            }
        }
    }

    // Compares the distance between the first two points with the distance from the second to the last point
    internal fun onLeftFaceDetected(leftPoints: List<PointF>) {
        // leftChin spans points 0 to 1 and rightChin spans point 1 to the last point. For example,
        // 100 and 70 give 70 percent, which is under 80, so the face counts as turned left; 100
        // and 85 give 85 and are ignored.
        val leftChin: Double = distance(leftPoints[0], leftPoints[1])
        val rightChin: Double = distance(leftPoints[1], leftPoints[leftPoints.lastIndex])

        if (leftChin > rightChin) {
            // toInt truncates, so a ratio of 0.799 gives 79 and still passes the under-80 test.
            val percentage = ((rightChin / leftChin) * 100).toInt()
            if (percentage < 80) {
                Log.d(TAG, "face On LEFT detected || source - $source")
                // Before both ready flags are set, a left frame only feeds the capture counters;
                // after that, it drives the direction sequence.
                if (faceReady && sideFaceReady) {
                    // A left turn counts as a spoof when the previous pose was not LEFT and RIGHT,
                    // UP or DOWN was expected; repeated left frames after a valid left turn are
                    // not flagged.
                    if (faceDirection != LEFT && (source == RIGHT || source == UP || source == DOWN)) {
                        Log.d(TAG, "spoof detected - $source")

                            spoofDetected()
                    } else {
                        faceDirection = LEFT
                        // Removing an absent element is a no-op, so duplicate left frames leave
                        // the list unchanged.
                        remainingSources.remove(LEFT)
                        cancelSpoofTimer()
                        if (remainingSources.isEmpty()) {
                            completeLiveData.postValue(true)
                        } else {
                            // The source changes only when the tail differs, so
                            // sourceChangedLiveData and the timer restart fire once per change and
                            // not on every frame.
                            if (source != remainingSources.last()) {
                                source = remainingSources.last()
                                sourceChangedLiveData.postValue(true)
                                startSpoofTimer()
                            }
                        }
                    }
                } else {
                    countLeft()
                }
            }
        }
    }

    internal fun onRightFaceDetected(leftPoints: List<PointF>) {
        // This mirrors onLeftFaceDetected with the comparison reversed: leftChin 60 and rightChin
        // 100 give 60 percent, so the face counts as turned right.
        val leftChin: Double = distance(leftPoints[0], leftPoints[1])
        val rightChin: Double =
            distance(leftPoints[1], leftPoints[leftPoints.lastIndex])

        if (leftChin < rightChin) {
            val percentage = ((leftChin / rightChin) * 100).toInt()
            if (percentage < 80) {
                Log.d(TAG, "face On RIGHT detected || source - $source")
                if (faceReady && sideFaceReady) {
                    // A right turn is a spoof when LEFT, UP or DOWN was expected and the previous
                    // pose was not RIGHT.
                    if (faceDirection != RIGHT && (source == LEFT || source == UP || source == DOWN)
                    ) {
                        Log.d(TAG, "spoof detected - $source")

                            spoofDetected()
                    } else {
                        faceDirection = RIGHT
                        remainingSources.remove(RIGHT)
                        cancelSpoofTimer()
                        if (remainingSources.isEmpty()) {
                            completeLiveData.postValue(true)
                        } else {
                            if (source != remainingSources.last()) {
                                source = remainingSources.last()
                                sourceChangedLiveData.postValue(true)
                                startSpoofTimer()
                            }
                        }
                    }
                } else {
                    countRight()
                }
            }
        }
    }

    internal fun onFaceAngleCheck(leftPoints: List<PointF>) {
        // Every frame lands in exactly one class: equal lengths, or a shorter-to-longer ratio of
        // 80 percent or more, count as straight. For example, 90 against 100 gives 90 and counts
        // straight.
        val leftChin: Double = distance(leftPoints[0], leftPoints[1])
        val rightChin: Double =
            distance(leftPoints[1], leftPoints[leftPoints.lastIndex])

        if (leftChin < rightChin) {
            val percentage = ((leftChin / rightChin) * 100).toInt()
            if (percentage < 80) {
                countRight()
            }else{
                countStraight()
            }
        }else if (leftChin > rightChin){
            val percentage = ((rightChin / leftChin) * 100).toInt()
            if (percentage < 80) {
                countLeft()
            }else{
                countStraight()
            }
        }else{
            countStraight()
        }
    }

    internal fun updateDirection(leftPoints:List<PointF>,upDownAngle:Double){
        // Only straight frames are counted here; a sideways frame neither counts nor changes
        // faceDirection.
        var isStraight = false
        val leftChin: Double = distance(leftPoints[0], leftPoints[1])
        val rightChin: Double =
            distance(leftPoints[1], leftPoints[leftPoints.lastIndex])

        if (leftChin < rightChin) {
            val percentage = ((leftChin / rightChin) * 100).toInt()
            if (percentage >= 80) {
                countStraight()
                isStraight = true
            }
        }else if (leftChin > rightChin){
            val percentage = ((rightChin / leftChin) * 100).toInt()
            if (percentage >= 80) {
                countStraight()
                isStraight = true
            }
        }else{
            countStraight()
            isStraight = true
        }
        //Next check up and down
        if (isStraight){
            // The vertical thresholds are at most 70 degrees for DOWN and at least 150 for UP. For
            // example, 100 lies between them and sets FRONT.
            faceDirection = if (upDownAngle <= 70){
                DOWN
            }else if (upDownAngle >= 150){
                UP
            }else{
                FRONT
            }
        }
    }

    /**
     * Returns true and posts a feedback code when a fixed source differs from the detected one: 11
     * for FRONT, 12 for LEFT, and 13 for any other source. The count methods then skip the frame
     * without changing any counter.
     */
    private fun checkSourceMismatch(newSource: String): Boolean {
        if (source == AUTO) return false
        if (source != newSource) {
            when (source) {
                FRONT -> {
                    feedbackLiveData.postValue(11)
                }
                LEFT -> {
                    feedbackLiveData.postValue(12)
                }
                else -> {
                    feedbackLiveData.postValue(13)
                }
            }
            return true
        }
        return false
    }

    internal fun computeAngle(
        firstAxis: List<PointF>,
        firstAngle: List<PointF>,
        secondAngle: List<PointF>
    ): Double {
        // Uses the law of cosines to find the angle at firstAxis.first() between the last points
        // of the other two lists. m and n are the sides next to that vertex and V is the side
        // opposite it.
        val leftEye: PointF = firstAxis.first()
        val leftMouth: PointF = firstAngle.last()
        val rightMouth: PointF = secondAngle.last()
        val m: Float = sqrt(
            abs(leftEye.y - leftMouth.y) * abs(leftEye.y - leftMouth.y) +
                    abs(leftEye.x - leftMouth.x) * abs(leftEye.x - leftMouth.x)
        )
        val n: Float = sqrt(
            abs(leftEye.y - rightMouth.y) * abs(leftEye.y - rightMouth.y) +
                    abs(leftEye.x - rightMouth.x) * abs(leftEye.x - rightMouth.x)
        )
        val V: Float = sqrt(
            abs((leftMouth.y - rightMouth.y) * (leftMouth.y - rightMouth.y)) +
                    abs((leftMouth.x - rightMouth.x) * (leftMouth.x - rightMouth.x))
        )
        val cosA: Float = (m * m + n * n - V * V) / (2 * m * n)
        // acos returns radians in 0 to pi, so the result lies in 0 to 180 degrees. For example, a
        // vertex at (0,0) with points (3,4) and (-3,4) gives m=5, n=5, V=6, cos 0.28 and about
        // 73.7 degrees.
        val tanA: Float = acos(cosA)
        return Math.toDegrees(tanA.toDouble())
    }

    fun spoofDetected() {
        // Guarded by both ready flags and clearing them, so it acts at most once until they are
        // set again; this gives the same single-shot rule as SpoofTimerTask.
        if (faceReady && sideFaceReady) {
            faceReady = false
            sideFaceReady = false
            scope.launch {
                withContext(Dispatchers.Main, SpoofDetectedTask(this@FaceDetectionViewModel))
            }
        }
    }

    fun startSpoofTimer() {
        try {
            // Cancels any earlier Timer first, so only the newest timeout can fire; with the
            // default, the delay is 5 * 1000 = 5000 ms.
            spoofTimer?.cancel()
            val timer = Timer("SpoofDetectionTimer", true)
            spoofTimer = timer
            timer.schedule(
                SpoofTimerTask(),
                ConfigUtils.getInt(getApplication<Application>(), SPOOF_TIME_OUT, 5) * 1000L
            )
        } catch (e: Exception) {
            Log.e(TAG, "Timer Exception - " + e.message)
        }
    }
    /**
     * The timers are stopped before the bitmaps are recycled and the job is cancelled.
     * faceDetector is lateinit and must have been assigned by now, or this throws.
     */
    override fun onCleared() {
        cancelSpoofTimer()
        cancelCountDown()
        faceDetector.close()
        frontSideBitmap?.recycle()
        frontBitmap?.recycle()
        rightSideBitmap?.recycle()
        rightFrontBitmap?.recycle()
        leftSideBitmap?.recycle()
        leftFrontBitmap?.recycle()
        job.cancel()
    }

    /**
     * Euclidean distance between two points, computed in double precision.
     */
    private fun distance(firstPoint: PointF, secondPoint: PointF): Double {
        val distanceX: Double = (firstPoint.x - secondPoint.x).toDouble()
        val distanceY: Double = (firstPoint.y - secondPoint.y).toDouble()
        val a: Double = Math.pow(distanceX, 2.0)
        val b: Double = Math.pow(distanceY, 2.0)
        return sqrt(a + b)
    }

    fun cancelCountDown() {
        // Does nothing unless spoofCheckEnabled is true; otherwise countDownTimer keeps running
        // and countDownRunning stays as it was.
        if (spoofCheckEnabled){
            countDownRunning = false
            try {
                countDownTimer?.cancel()
            } catch (e: Exception) {
                Log.e(TAG, "Timer Exception - " + e.message)
            }
        }
    }

    /**
     * These paints are lateinit: linePaint must be assigned before setLinePaint, any count method
     * or drawFaceContours runs, or those throw.
     */
    lateinit var linePaint: Paint
    lateinit var solidPaint: Paint
    lateinit var transparentPaint: Paint

    fun cancelSpoofTimer() {
        try {
            // Leaves the reference in place; Timer.cancel can be called again safely, which
            // startSpoofTimer does.
            spoofTimer?.cancel()
        } catch (e: Exception) {
            Log.e(TAG, "Timer Exception - " + e.message)
        }
    }

    // Each contour is drawn as connected segments; contours 6 and 7 are also closed back to their first point
    internal fun drawFaceContours(faceContour: FaceContour, canvas:Canvas) {
        // A missing landmark becomes an empty list and draws nothing. Open contours with k points
        // draw k-1 segments, and the closed ones draw k; for example, 4 points give 0-1, 1-2, 2-3
        // and 3-0.
        var facePoints: List<PointF> = faceContour.getLandmark(2)?.points ?: ArrayList()
        facePoints.forEachIndexed { index, pointF ->
            if (index != facePoints.lastIndex) {
                val startX = pointF.x
                val startY = pointF.y
                val stopX = facePoints.get(index + 1).x
                val stopY = facePoints.get(index + 1).y
                canvas.drawLine(startX, startY, stopX, stopY, linePaint)
            }
        }
        facePoints = faceContour.getLandmark(3)?.points ?: ArrayList()
        facePoints.forEachIndexed { index, pointF ->
            if (index != facePoints.lastIndex) {
                val startX = pointF.x
                val startY = pointF.y
                val stopX = facePoints.get(index + 1).x
                val stopY = facePoints.get(index + 1).y
                canvas.drawLine(startX, startY, stopX, stopY, linePaint)
            }
        }
        facePoints = faceContour.getLandmark(6)?.points ?: ArrayList()
        facePoints.forEachIndexed { index, pointF ->
            if (index != facePoints.lastIndex) {
                val startX = pointF.x
                val startY = pointF.y
                val stopX = facePoints.get(index + 1).x
                val stopY = facePoints.get(index + 1).y
                canvas.drawLine(startX, startY, stopX, stopY, linePaint)
            } else {
                val startX = pointF.x
                val startY = pointF.y
                val stopX = facePoints.get(0).x
                val stopY = facePoints.get(0).y
                canvas.drawLine(startX, startY, stopX, stopY, linePaint)
            }
        }
        facePoints = faceContour.getLandmark(4)?.points ?: ArrayList()
        facePoints.forEachIndexed { index, pointF ->
            if (index != facePoints.lastIndex) {
                val startX = pointF.x
                val startY = pointF.y
                val stopX = facePoints.get(index + 1).x
                val stopY = facePoints.get(index + 1).y
                canvas.drawLine(startX, startY, stopX, stopY, linePaint)
            }
        }
        facePoints = faceContour.getLandmark(5)?.points ?: ArrayList()
        facePoints.forEachIndexed { index, pointF ->
            if (index != facePoints.lastIndex) {
                val startX = pointF.x
                val startY = pointF.y
                val stopX = facePoints.get(index + 1).x
                val stopY = facePoints.get(index + 1).y
                canvas.drawLine(startX, startY, stopX, stopY, linePaint)
            }
        }
        facePoints = faceContour.getLandmark(7)?.points ?: ArrayList()
        facePoints.forEachIndexed { index, pointF ->
            if (index != facePoints.lastIndex) {
                val startX = pointF.x
                val startY = pointF.y
                val stopX = facePoints.get(index + 1).x
                val stopY = facePoints.get(index + 1).y
                canvas.drawLine(startX, startY, stopX, stopY, linePaint)
            } else {
                val startX = pointF.x
                val startY = pointF.y
                val stopX = facePoints.get(0).x
                val stopY = facePoints.get(0).y
                canvas.drawLine(startX, startY, stopX, stopY, linePaint)
            }
        }
        facePoints = faceContour.getLandmark(8)?.points ?: ArrayList()
        facePoints.forEachIndexed { index, pointF ->
            if (index != facePoints.lastIndex) {
                val startX = pointF.x
                val startY = pointF.y
                val stopX = facePoints.get(index + 1).x
                val stopY = facePoints.get(index + 1).y
                canvas.drawLine(startX, startY, stopX, stopY, linePaint)
            }
        }
        facePoints = faceContour.getLandmark(9)?.points ?: ArrayList()
        facePoints.forEachIndexed { index, pointF ->
            if (index != facePoints.lastIndex) {
                val startX = pointF.x
                val startY = pointF.y
                val stopX = facePoints.get(index + 1).x
                val stopY = facePoints.get(index + 1).y
                canvas.drawLine(startX, startY, stopX, stopY, linePaint)
            }
        }
        facePoints = faceContour.getLandmark(10)?.points ?: ArrayList()
        facePoints.forEachIndexed { index, pointF ->
            if (index != facePoints.lastIndex) {
                val startX = pointF.x
                val startY = pointF.y
                val stopX = facePoints.get(index + 1).x
                val stopY = facePoints.get(index + 1).y
                canvas.drawLine(startX, startY, stopX, stopY, linePaint)
            }
        }
        facePoints = faceContour.getLandmark(11)?.points ?: ArrayList()
        facePoints.forEachIndexed { index, pointF ->
            if (index != facePoints.lastIndex) {
                val startX = pointF.x
                val startY = pointF.y
                val stopX = facePoints.get(index + 1).x
                val stopY = facePoints.get(index + 1).y
                canvas.drawLine(startX, startY, stopX, stopY, linePaint)
            }
        }
        facePoints = faceContour.getLandmark(12)?.points ?: ArrayList()
        facePoints.forEachIndexed { index, pointF ->
            if (index != facePoints.lastIndex) {
                val startX = pointF.x
                val startY = pointF.y
                val stopX = facePoints.get(index + 1).x
                val stopY = facePoints.get(index + 1).y
                canvas.drawLine(startX, startY, stopX, stopY, linePaint)
            }
        }
    }

    /**
     * Changes the shared linePaint in place, so the next drawFaceContours uses it; the textSize
     * argument becomes the stroke width.
     */
    fun setLinePaint(color: Int, textSize: Float) {
        linePaint.color = color
        linePaint.strokeWidth = textSize
    }

    /**
     * Clears only the run counters; the captured flags and LiveData values stay as they are.
     */
    fun resetCounters() {
        straightCount = 0
        leftCount = 0
        rightCount = 0
    }


    private fun countLeft() {
        // A mismatched source drops the frame before counting, so it neither advances this run nor
        // breaks another direction's run.
        if (checkSourceMismatch(LEFT)) return
        ++leftCount
        Log.i(TAG, "LeftCounter -> $leftCount")
        feedbackLiveData.postValue(2)
        // The normal line colour is restored on every frame, so the capture colour shows only on
        // the frame that fired the capture.
        setLinePaint(lineColor, 3.0f)
        // The first left frame of a run zeroes the others. For example, straight 2 followed by
        // left 1 leaves straight 0, and two more left frames reach 3.
        if (leftCount == 1) {
            if (straightCount > 0 || rightCount > 0) {
                straightCount = 0
                rightCount = 0
            }
        } else if (leftCount == 3) {
            // The counter restarts at 0 even after the capture, so later runs of three pass
            // through here but post nothing more once leftCaptured is true.
            leftCount = 0
            if (!leftCaptured) {
                setLinePaint(captureColor, 4.0f)
                leftCaptured = true
                captureLiveData.postValue(true)
                Log.i(TAG, "LeftCapture -> $leftCaptured")
            }
        }
    }

    private fun countRight() {
        // Same rules as countLeft: a mismatch drops the frame, and a run of three right frames
        // captures once.
        if (checkSourceMismatch(RIGHT)) return
        ++rightCount
        Log.i(TAG, "RightCounter -> $rightCount")
        feedbackLiveData.postValue(3)
        setLinePaint(lineColor, 3.0f)
        if (rightCount == 1) {
            if (straightCount > 0 || leftCount > 0) {
                straightCount = 0
                leftCount = 0
            }
        } else if (rightCount == 3) {
            rightCount = 0
            if (!rightCaptured) {
                setLinePaint(captureColor, 4.0f)
                rightCaptured = true
                captureLiveData.postValue(true)
                Log.i(TAG, "RightCapture -> $rightCaptured")
            }
        }
    }

    /**
     * Unlike the side counters, this skips checkSourceMismatch, so straight frames count whatever
     * the expected source is.
     */
    private fun countStraight() {
        ++straightCount
        Log.i(TAG, "StraightCounter -> $straightCount")
        feedbackLiveData.postValue(1)
        setLinePaint(lineColor, 3.0f)
        // A first straight frame ends any side run; only three straight frames in a row reach the
        // capture branch.
        if (straightCount == 1) {
            if (leftCount > 0 || rightCount > 0) {
                leftCount = 0
                rightCount = 0
            }
        } else if (straightCount == 3) {
            straightCount = 0
            if (!straightCaptured) {
                setLinePaint(captureColor, 4.0f)
                straightCaptured = true
                captureLiveData.postValue(true)
                Log.i(TAG, "StraightCapture -> $straightCaptured")
            }
        }
    }
    internal fun getSavedImagePath(application: Application, source: String, front: Boolean): String? {
        // Picks the bitmap by source and the front flag, calls ImageSaver.save and returns the
        // path of the File it returns. A side bitmap is used only when sideCaptureEnabled is true.
        if (source == FRONT && frontAvailable) {
            if (front) {
              return  ImageSaver.getInstance(application).save(source,frontBitmap).absolutePath
            } else {
                if (sideCaptureEnabled) {
                    return ImageSaver.getInstance(application).save(
                        source,
                        frontSideBitmap
                    ).absolutePath
                }
            }
        } else if (source == LEFT && leftAvailable) {
            if (front) {
               return ImageSaver.getInstance(application).save(source,leftFrontBitmap).absolutePath
            } else {
                if (sideCaptureEnabled) {
                    return ImageSaver.getInstance(application).save(
                        source,
                        leftSideBitmap
                    ).absolutePath
                }
            }
        } else if (source == RIGHT && rightAvailable) {
            if (front) {
                return ImageSaver.getInstance(application).save(source,rightFrontBitmap).absolutePath
            } else {
                if (sideCaptureEnabled) {
                    return ImageSaver.getInstance(application).save(
                        source,
                        rightSideBitmap
                    ).absolutePath
                }
            }
        }
        // Reached for any other source, an availability flag that is false, or a side request with
        // side capture turned off.
        return null
    }
    fun speak(text: String?, textToSpeech: TextToSpeech) {
        // Does nothing while speechEnabled is false; a null text is passed on as an empty string.
        if (!speechEnabled) {
            return
        }
        scope.launch(block = ReadOutSuggestion(text.orEmpty(), this@FaceDetectionViewModel, textToSpeech))
    }
}
