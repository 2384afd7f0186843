package tl

/**
 * Which months get leading days of the previous month in their first row.
 */
enum class d_2 {
    ALL_MONTHS,
    FIRST_MONTH,
    NONE
}
