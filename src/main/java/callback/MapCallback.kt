package callback

/**
 * Every callback receives the record's map (a paging item), whose values may be null.
 */
interface MapCallback {

    fun onResultWithCode(map: HashMap<String, Any?>, success: Boolean, code: Int)

    fun onStarted(map: HashMap<String, Any?>)

    fun onNamedValue(map: HashMap<String, Any?>, name: String?, value: Boolean)

    fun onMap(map: HashMap<String, Any?>)

}
