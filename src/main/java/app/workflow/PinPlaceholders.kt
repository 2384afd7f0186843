/*
 * Supplies a fixed list of 22 placeholder tokens, eleven of each kind, numbered 0 to 10.
 */
package app.workflow

class PinPlaceholders {
    companion object {

        /**
         * Kotlin's lazy in its default mode builds the list once, under synchronization, on first
         * access.
         */
        private val pinPlaceholders: Lazy<ArrayList<String>> = lazy {
            arrayListOf(
                "__PIN_AN_0__",
                "__PIN_AN_1__",
                "__PIN_AN_2__",
                "__PIN_AN_3__",
                "__PIN_AN_4__",
                "__PIN_AN_5__",
                "__PIN_AN_6__",
                "__PIN_AN_7__",
                "__PIN_AN_8__",
                "__PIN_AN_9__",
                "__PIN_AN_10__",
                "__PIN_NUM_0__",
                "__PIN_NUM_1__",
                "__PIN_NUM_2__",
                "__PIN_NUM_3__",
                "__PIN_NUM_4__",
                "__PIN_NUM_5__",
                "__PIN_NUM_6__",
                "__PIN_NUM_7__",
                "__PIN_NUM_8__",
                "__PIN_NUM_9__",
                "__PIN_NUM_10__"
            )
        }

        /**
         * Every call returns the same ArrayList instance, so a caller that changes it changes what
         * all later callers see.
         */
        fun getPinPlaceholders(): ArrayList<String> {
            return pinPlaceholders.value
        }
    }
}
