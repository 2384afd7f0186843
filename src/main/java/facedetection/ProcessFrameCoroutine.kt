/*
 * Turns one camera frame into an overlay bitmap and drives face-guidance state on the view model.
 * It paints an opaque layer with a circular cutout. When tracking is on, it runs the detector on
 * the raw frame bytes and draws the outline and nose contours. It then checks the outline's box
 * against the cutout, either advancing the capture step or posting a numeric feedback code.
 * Detection success and the non-tracking path post the overlay (mirrored for the front camera),
 * while detection failure and runtime errors post null, all through postValue.
 */
package facedetection

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Log
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.frame.Frame
import app.common.result.DetectionFailure
import app.common.result.DetectionSuccess
import facedetect.DetectFacesParams
import kotlin.math.ceil
import kotlin.math.floor

suspend fun processFrame(frame: Frame, viewModel: FaceDetectionViewModel) {
  val size = frame.size
  val rotation = frame.rotation
  val data = frame.getData<ByteArray>()
  try {
    val bitmapW = size.width.toFloat()
    val bitmapH = size.height.toFloat()
    // Width limits for the outline box, both scaled from frame height: for 1280x720 the box must
    // be wider than 194.4 (minWidth) and narrower than 525.6 (faceWidth).
    val faceWidth = bitmapH * 0.73f
    val minWidth = 0.27f * bitmapH
    val x: Float
    val y: Float
    val faceSize: Float
    val bitmap: Bitmap
    // Chooses cutout geometry: the first branch keeps frame orientation, so 1280x720 gives a
    // 1280x720 bitmap, centre (640,360), radius 180; otherwise the bitmap is 720x1280 with centre
    // (360,640) and radius 320, a quarter of frame width.
    if (viewModel.strokeColor > viewModel.faceIndex && size.width > size.height) {
      y = 0.5f * bitmapH
      bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
      x = bitmapW * 0.5f
      faceSize = bitmapH * 0.25f
    } else {
      x = bitmapH * 0.5f
      y = 0.5f * bitmapW
      faceSize = bitmapW * 0.25f
      bitmap = Bitmap.createBitmap(size.height, size.width, Bitmap.Config.ARGB_8888)
    }
    val canvas = Canvas(bitmap)
    // Fills the whole bitmap with solidPaint; the circle drawn next with transparentPaint forms
    // the cutout the face is checked against.
    canvas.drawRect(0.0F, 0.0F, canvas.width.toFloat(), canvas.height.toFloat(), viewModel.solidPaint)
    canvas.drawCircle(x, y, faceSize, viewModel.transparentPaint)
    if (viewModel.trackingActive) {
      val byteArrayData = data
      val dataSize = bitmapW.toInt()
      val dataRotation = bitmapH.toInt()
      // dataSize and dataRotation carry the frame width and height in pixels.
      val result = viewModel.cameraController.execute(
        DetectFacesParams(
          rotation,
          byteArrayData,
          dataSize,
          dataRotation
        )
      )
      if (result is DetectionSuccess) {
        val contours = result.data
        val noFace = contours.isEmpty()
        val multiFace = contours.size > 1
        if (noFace || multiFace) {
          viewModel.spoofDetected()
        }
        // spoofLiveData turns true only when no face is found; several faces still post false.
        viewModel.spoofLiveData.postValue(noFace)
        if (multiFace) {
          viewModel.feedbackLiveData.postValue(4)
        } else if (noFace) {
          viewModel.feedbackLiveData.postValue(-1)
        }
        // Outline drawing and guidance run only when cameraFacing is 0; any other value posts
        // feedback code 7.
        if (viewModel.cameraFacing == 0) {
          for (contour in contours) {
            var faceTop = 0f
            var faceBottom = 0f
            var faceLeft = 0f
            var faceRight = 0f
            // face outline
            val landmark1 = contour.getContour(1)
            val landmarkPoint = landmark1?.points ?: ArrayList()

            // Draws a closed loop: each point joins the next, and the last joins the first. The
            // box grows from each segment's end point, which covers every point once the loop
            // wraps; 0 doubles as the not-yet-set marker.
            for ((index, point) in landmarkPoint.withIndex()) {

              var x1 = 0f
              var y1 = 0f
              if (index != landmarkPoint.lastIndex) {
                x1 = landmarkPoint[index + 1].x
                y1 = landmarkPoint[index + 1].y
                canvas.drawLine(point.x, point.y, x1, y1, viewModel.linePaint)
              } else {
                x1 = landmarkPoint[0].x
                y1 = landmarkPoint[0].y
                canvas.drawLine(point.x, point.y, x1, y1, viewModel.linePaint)
              }
              if (faceTop == 0f || y1 < faceTop) {
                faceTop = y1
              }
              if (faceBottom == 0f || y1 > faceBottom) {
                faceBottom = y1
              }
              if (faceLeft == 0f || x1 < faceLeft) {
                faceLeft = x1
              }
              if (faceRight == 0f || x1 > faceRight) {
                faceRight = x1;
              }

            }

            viewModel.drawFaceContours(contour, canvas)

            val landmark = contour.getContour(13)
            val nosePoint = landmark?.points ?: ArrayList()
            // Unlike the outline, nose points form an open line with no closing segment.
            for ((index, point) in nosePoint.withIndex()) {
              if (index != nosePoint.lastIndex) {
                val noseStartX = point.x
                val noseStartY = point.y
                val noseStopX = nosePoint[index + 1].x
                val noseStopY = nosePoint[index + 1].y
                canvas.drawLine(
                  noseStartX,
                  noseStartY,
                  noseStopX,
                  noseStopY,
                  viewModel.linePaint
                )

              }
            }

            // Square bounding the cutout circle, rounded outward; for the 1280x720 first branch it
            // spans (460,180) to (820,540).
            val faceRect =
              RectF(
                kotlin.math.floor((x - faceSize).toDouble()).toFloat(), floor(
                  (y - faceSize).toDouble()
                ).toFloat(), ceil((x + faceSize).toDouble()).toFloat(),
                ceil((y + faceSize).toDouble()).toFloat()
              )
            // Guidance runs only for a single face; with several, contours are only drawn.
            if (!multiFace) {
              val leftEarLandmark = contour.getContour(6)
              val leftEar = leftEarLandmark?.points ?: ArrayList()
              val rightEarLandmark = contour.getContour(7)
              val rightEar = rightEarLandmark?.points ?: ArrayList()
              val noseBaseLandmark = contour.getContour(12)
              val noseBaseLandmarkPoint = noseBaseLandmark?.points ?: ArrayList()

              val angle = viewModel.computeAngle(
                noseBaseLandmarkPoint,
                leftEar,
                rightEar
              ) //face angle system
              // When faceReady and sideFaceReady both hold, position and size checks are skipped
              // and both side callbacks get the nose points.
              if (viewModel.faceReady && viewModel.sideFaceReady) {
                viewModel.onLeftFaceDetected(nosePoint)
                viewModel.onRightFaceDetected(nosePoint)
              } else {
                // The outline box must lie fully inside the cutout square and have a width
                // strictly between minWidth and faceWidth before the step for source runs; outside
                // the square posts 8, width at or below minWidth posts 9, at or above faceWidth
                // posts 10.
                val collisionBox = RectF(faceLeft, faceTop, faceRight, faceBottom)
                if (faceRect.contains(collisionBox)) {
                  if (collisionBox.width() > minWidth && collisionBox.width() < faceWidth) {
                    when (viewModel.source) {
                      "FRONT" -> {
                        viewModel.updateDirection(nosePoint, angle)
                      }
                      "LEFT" -> {
                        viewModel.onLeftFaceDetected(nosePoint)
                      }
                      "RIGHT" -> {
                        viewModel.onRightFaceDetected(nosePoint)
                      }
                      else -> {
                        viewModel.onFaceAngleCheck(nosePoint)
                      }
                    }
                  } else if (collisionBox.width() < faceWidth) {
                    viewModel.feedbackLiveData.postValue(9)
                  } else {
                    viewModel.feedbackLiveData.postValue(10)
                  }
                } else {
                  viewModel.feedbackLiveData.postValue(8)
                }
              }
            }
          }
        } else {
          viewModel.feedbackLiveData.postValue(7)
        }
        // Scaling x by -1 mirrors the overlay horizontally; createBitmap shifts the result back
        // into bounds and filters it.
        if (viewModel.cameraFacingMode == Facing.FRONT) {
          val matrix = Matrix()
          matrix.preScale(-1.0f, 1.0f)
          val flippedImage = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
          ) // bitmap mirror
          viewModel.captureBitmapLiveData.postValue(flippedImage)
        } else {
          viewModel.captureBitmapLiveData.postValue(bitmap)
        }
      } else if (result is DetectionFailure) {
        // A failed detection logs the exception and posts null instead of a bitmap.
        Log.e("FaceDetectionViewModel", "Face-Detection Error: ${result.exception}", result.exception)
        viewModel.captureBitmapLiveData.postValue(null)
      }
    } else {
      // With tracking off, only the cutout overlay is posted, mirrored the same way for the front
      // camera.
      if (viewModel.cameraFacingMode == Facing.FRONT) {
        val matrix = Matrix()
        matrix.preScale(-1.0f, 1.0f)
        val flippedImage =
          Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
          ) // bitmap mirror.
        viewModel.captureBitmapLiveData.postValue(flippedImage)
      } else {
        viewModel.captureBitmapLiveData.postValue(bitmap)
      }
    }
  } catch (e: RuntimeException) {
    // Any RuntimeException from drawing or detection is logged and null is posted, so observers
    // get no overlay for this frame.
    Log.e("FaceDetectionViewModel", "Runtime Error: $e", e)
    viewModel.captureBitmapLiveData.postValue(null)
  }
}
