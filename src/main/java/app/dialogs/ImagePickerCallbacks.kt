package app.dialogs

/** Receives the choice made in an image picker: take a photo, pick one from the gallery, or clear the image. */
interface ImagePickerCallbacks {
    fun openCameraCapture()
    fun openGalleryPicker()
    fun onImageCleared()
}
