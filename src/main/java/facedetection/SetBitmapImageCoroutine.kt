/*
 * Samples a captured bitmap into a thumbnail and an original, stores them for the current capture
 * side, and always shows the original through previewLiveData.
 */
package facedetection

import android.graphics.Bitmap
import facedetect.GetSampledBitmapParams

suspend fun setBitmapImageView(viewModel: FaceDetectionViewModel, bitmap: Bitmap) {
  val sampledResult = viewModel.cameraManager.execute(
    GetSampledBitmapParams(sample = bitmap)
  )

  val smallBitmap = sampledResult.thumbnail
  val previewBitmap = sampledResult.original
  // Only the first captured side still lacking images is filled; setting previewLiveData.value
  // directly requires the main thread.
  if (viewModel.straightCaptured && !viewModel.frontAvailable) {
    viewModel.frontSideBitmap = previewBitmap
    viewModel.frontBitmap = smallBitmap
  } else if (viewModel.leftCaptured && !viewModel.leftAvailable) {
    viewModel.leftSideBitmap = previewBitmap
    viewModel.leftFrontBitmap = smallBitmap
  } else if (viewModel.rightCaptured && !viewModel.rightAvailable) {
    viewModel.rightSideBitmap = previewBitmap
    viewModel.rightFrontBitmap = smallBitmap
  }
  viewModel.previewLiveData.value = previewBitmap
}
