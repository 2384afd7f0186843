package tl

/**
 * Owner of a calendar day cell: the shown month, or the month before or after it.
 */
enum class c_2 {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
