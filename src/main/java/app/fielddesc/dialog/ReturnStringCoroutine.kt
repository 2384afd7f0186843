/*
 * Wraps a string and returns its Base64Utils.encode result on invoke.
 */
package app.fielddesc.dialog

import utils.Base64Utils

class ReturnStringCoroutine(val r: String) {
    fun invoke() : String {
        return Base64Utils.encode(r)
    }
}
