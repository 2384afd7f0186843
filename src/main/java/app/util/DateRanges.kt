package app.util

import app.form.FieldUtils
import app.workflow.DateTimeUtils
import java.util.Calendar
import java.util.Date

/** Bounds of the day, month and year a date falls in, for the search date-range queries. */
fun Date.startOfDay(): Date = FieldUtils.startOfDay(this)

fun Date.endOfDay(): Date = FieldUtils.endOfDay(this)

fun Date.startOfMonth(): Date = Calendar.getInstance().apply {
    time = startOfDay()
    set(Calendar.DAY_OF_MONTH, 1)
}.time

fun Date.endOfMonth(): Date = Calendar.getInstance().apply {
    time = endOfDay()
    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
}.time

fun Date.startOfYear(): Date = Calendar.getInstance().apply {
    time = startOfDay()
    set(Calendar.DAY_OF_YEAR, 1)
}.time

fun Date.endOfYear(): Date = Calendar.getInstance().apply {
    time = endOfDay()
    set(Calendar.DAY_OF_YEAR, getActualMaximum(Calendar.DAY_OF_YEAR))
}.time

/** Device-local date to the same instant's UTC wall-clock date. */
fun Date.toGmTTime(): Date = DateTimeUtils.localToUtc(this)
