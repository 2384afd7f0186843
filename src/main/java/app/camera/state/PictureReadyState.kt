/*
 * Tracks whether the front, left and right capture positions are ready and tells a callback after
 * each flag is assigned. When the current mode matches the flag being set, onReady fires whatever
 * the value; otherwise onReady fires only when all three flags are true, and onNotReady fires in
 * every other case. mode is lateinit and every setter reads it, so it must be assigned before any
 * flag is set.
 */
package app.camera.state

import android.util.Log

class PictureReadyState {
    lateinit var mode: String

    /**
     * Nullable, so flag changes made before a callback is attached notify no one.
     */
    var callback: Callback? = null

    var frontReady = false
        set(value) {
            Log.d("PictureReady", "value: $value mode: $mode")
            field = value

            // In FRONT mode, setting frontReady to false still calls onReady.
            if (mode == "FRONT") {
                callback?.onReady()
            } else {
                if (field && leftReady && rightReady) {
                    callback?.onReady()
                } else {
                    callback?.onNotReady()
                }
            }
        }

    var leftReady = false
        set(value) {
            field = value

            if (mode == "LEFT") {
                callback?.onReady()
            } else {
                if (frontReady && field && rightReady) {
                    callback?.onReady()
                } else {
                    callback?.onNotReady()
                }
            }
        }

    var rightReady = false
        set(value) {
            field = value

            if (mode == "RIGHT") {
                callback?.onReady()
            } else {
                if (frontReady && leftReady && field) {
                    callback?.onReady()
                } else {
                    callback?.onNotReady()
                }
            }
        }

    interface Callback {
        fun onReady()
        fun onNotReady()
    }
}
