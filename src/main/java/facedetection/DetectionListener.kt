/*
 * Callbacks for detection events: active state, finish, reset, error, and left and right result
 * maps.
 */
package facedetection

interface DetectionListener {
    fun setActive(bln: Boolean)
    fun onFinish()
    fun onReset()
    fun onError()
    fun onResultsReady(resultsLeft: java.util.HashMap<Int, String>, resultsRight: java.util.HashMap<Int, String>, isAutoTest: Boolean)
}
