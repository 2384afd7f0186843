package options

/**
 * How the face capture screen runs: one guided pose after another ([multiple]) or a single shot,
 * with or without the eye check, the liveness (spoof) check and the detection timeout, and from
 * which pose ([imageSource]: 1 front, 2 left, 3 right, any other automatic).
 */
class CaptureOptions(
    val multiple: Boolean = false,
    val hasEyeVisibilityDetection: Boolean = false,
    val capturedImages: Int = 1,
    val performLiveness: Boolean = false,
    val detectTimeoutEnabled: Boolean = false,
    val imageSource: Int = 0
) {
    val source: Int get() = imageSource
    val autoFlow: Boolean get() = multiple
    val plainImage: Boolean get() = !hasEyeVisibilityDetection
    val detectSpoof: Boolean get() = performLiveness
}
