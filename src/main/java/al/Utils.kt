package al

import android.util.Log
import androidx.fragment.app.Fragment
import kotlin.coroutines.Continuation
import kotlin.math.max
import kotlin.math.min
import lh.b0_2
import rp.d1_2
import rp.k_2
import rp.s1_2
import rp.v_2

fun newEmptyJob(
    job: d1_2?,
    flags: Int
): v_2 = s1_2(null)

/**
 * Sums a penalty for every run of five or more equal cells: each such run adds its length minus two.
 * Rows are scanned when isHorizontal is true, columns otherwise.
 */
fun runPenalty(
    qrCode: b0_2,
    isHorizontal: Boolean
): Int {
    val length = if (isHorizontal) qrCode.q else qrCode.p
    val breadth = if (isHorizontal) qrCode.p else qrCode.q
    val modules = qrCode.o as Array<ByteArray>

    var result = 0

    // Iterate over the whole matrix, counting runs of cells with the same value
    for (i in 0 until length) {
        // -1 is assumed never to be a cell value, so the first cell always starts a new run.
        var runColor: Byte = -1
        var runX = 0

        for (j in 0 until breadth) {
            val color: Byte = if (isHorizontal) modules[i][j] else modules[j][i]

            // If the current cell has the same value as the previous one
            if (color == runColor) {
                runX += 1
            } else { // A new run starts here
                if (runX >= 5) {
                    // A run of five adds 3, and each further equal cell adds 1 more, so a run of 7
                    // adds 5.
                    result += runX - 5 + 3
                }

                runColor = color
                runX = 1 // Set the run to contain one cell
            }
        }

        // Count the last run too
        if (runX >= 5) {
            result += runX - 5 + 3
        }
    }
    return result
}
/**
 * Returns the reusable cancellable continuation of a dispatched delegate when it can be reset,
 * otherwise a new one.
 */
fun <T> getOrCreateCancellableContinuation(delegate: Continuation<in T>): k_2<T> {
    if (delegate !is wp.d_2<*>) {
        return k_2(delegate, 1)
    }
    // Try to reuse the cancellable continuation held by the dispatched delegate.
    val cancellable = (delegate as wp.d_2<T>).i()
    // The held continuation is returned only when E() reports it can be reused. Otherwise a fresh
    // one is built with mode 2.
    if (cancellable?.E() == true) {
        return cancellable
    }
    // The cancellable continuation is not reusable.
    return k_2(delegate, 2)
}
fun inject(fragment: Fragment) {
    val hasAndroidInjector = findHasAndroidInjectorForFragment(fragment)

    if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
        Log.d(
            "dagger.android.support",
            String.format(
                "An injector for %s was found in %s",
                fragment.javaClass.canonicalName,
                hasAndroidInjector.javaClass.canonicalName
            )
        )
    }

    val androidInjector = hasAndroidInjector.o()
    e7.l_2.e(androidInjector, "%s.androidInjector() returned null", hasAndroidInjector.javaClass)

    androidInjector.inject(fragment)
}
private fun findHasAndroidInjectorForFragment(fragment: Fragment): kn.a_2 {
    var parent: Fragment? = fragment
    // Walks up from the direct parent and never tests the fragment itself. The loop stops at the
    // first ancestor that has an injector.
    while (parent?.parentFragment?.also { parent = it } != null) {
        if (parent is kn.a_2) {
            return parent as kn.a_2
        }
    }

    val activity = fragment.getLifecycleActivity()
    if (activity is kn.a_2) {
        return activity as kn.a_2
    }
    // The activity's application is the last fallback. If it has no injector either, an exception
    // is thrown.
    if (activity.application is kn.a_2) {
        return activity.application as kn.a_2
    }

    throw IllegalArgumentException(
        String.format(
            "No injector was found for %s",
            fragment.javaClass.canonicalName
        )
    )
}
fun isSegmentClear(data: ByteArray, start: Int, end: Int): Boolean {
    // The bounds are clamped to the array, so an out-of-range start or end just shortens the scan.
    // An empty range counts as clear.
    val minStart = max(start, 0)
    val maxEnd = min(end, data.size)
    for (i in minStart until maxEnd) {
        if (data[i] == 1.toByte()) return false
    }

    return true
}
fun isColumnClear(
    data: Array<ByteArray>,
    columnIndex: Int,
    start: Int,
    end: Int
): Boolean {
    val minStart = max(start, 0)
    val maxEnd = min(end, data.size)
    for (i in minStart until maxEnd) {
        // Only the row range is clamped. columnIndex must be valid for every scanned row.
        if (data[i][columnIndex] == 1.toByte()) return false
    }

    return true
}
fun <T> iteratorOf(array: Array<T>): Iterator<T> {
    return array.iterator()
}
fun floorMod(i: Int, k: Int): Int {
    val remainder = i % k
    // Shifts a negative remainder into 0 until k, so floorMod(-1, 5) is 4. k must be positive.
    return if (remainder < 0) remainder + k else remainder
}
fun markViewModel(definition: zq.a_2<*>) {
    definition.e.a["isViewModel"] = true
}
fun of(vararg args: jm.e_2?): jm.e_2 {
    return jm.j_2(java.util.Arrays.asList(*args))
}
fun appendTwoDigits(sb: StringBuilder, value: Int) {
    // Writes only the last two decimal digits, so 7 gives "07" and 123 gives "23". Negative values
    // are not handled.
    sb.append(((value / 10) % 10 + '0'.toInt()).toChar())
    sb.append((value % 10 + '0'.toInt()).toChar())
}

fun getFieldOneValue(value: Long): Int {
    // Field one is stored with an offset of 64, so the 7-bit slot holds -64..63. A stored 70 reads
    // back as 6.
    return ((value and 0xfe00000L) ushr 21).toInt() - 64
}
fun getFieldTwoValue(value: Long): Int {
    return ((value and 0x1f0000L) ushr 16).toInt()
}

fun packFields(
    field6Value: Int,
    field4Value: Int,
    field1Value: Int,
    field2Value: Int,
    field3Value: Int,
    field5Value: Int
): Long {
    // Layout, low to high bits: field5 in 4..9, field3 in 10..15, field2 in 16..20, field1 (stored
    // plus 64) in 21..27, field4 in 28..35, field6 in 36..53. Values wider than their slot spill
    // into neighbouring fields, because nothing here masks them.
    var packedValue = 0L // Initialize as a 64-bit value
    packedValue =
        packedValue or (field4Value.toLong() shl 28) // Shift field4 by 28 bits
    packedValue =
        packedValue or (field6Value.toLong() shl 36) // Shift field6 by 36 bits
    packedValue =
        packedValue or ((field1Value + 64L) shl 21) // Shift field1 by 21 bits
    packedValue =
        packedValue or (field2Value.toLong() shl 16) // Shift field2 by 16 bits
    packedValue =
        packedValue or (field3Value.toLong() shl 10) // Shift field3 by 10 bits
    packedValue =
        packedValue or (field5Value.toLong() shl 4) // Shift field5 by 4 bits
    return packedValue
}
fun getFieldThreeValue(value: Long): Int {
    return ((value and 0xfc00L) ushr 10).toInt()
}
fun getFieldFourValue(value: Long): Int {
    return ((value and 0xff0000000L) ushr 28).toInt()
}
fun getFieldFiveValue(value: Long): Int {
    return ((value and 0x3f0L) ushr 4).toInt()
}

fun withFieldOne(value: Long, newField1Value: Int): Long {
    // Clear Field One and set its new value shifted by 21 bits
    var result = value and 0xfe00000L.inv()
    result =
        result or ((newField1Value + 64L) shl 21)
    return result
}
fun withFieldFour(value: Long, newField4Value: Int): Long {
    // Clear Field Four and set its new value shifted by 28 bits
    var result = value and 0xff0000000L.inv()
    result = result or (newField4Value.toLong() shl 28)
    return result
}
fun withFieldsFourAndOne(
    value: Long,
    newField4Value: Int,
    newField1Value: Int
): Long {
    // Clear Field Four and set its new value shifted by 28 bits
    // Clear Field One and set its new value shifted by 21 bits
    var result = value and 0xfffe00000L.inv()
    result = result or (newField4Value.toLong() shl 28)
    result =
        result or ((newField1Value + 64L) shl 21)
    return result
}
fun withFieldSix(value: Long, newField6Value: Int): Long {
    // The 18-bit mask spans bits 36..53. A negative value sign-extends past bit 53 and sets higher
    // bits.
    var result = value and 0x3ffff000000000L.inv()
    result = result or (newField6Value.toLong() shl 36)
    return result
}
fun getFieldSix(value: Long): Int {
    return ((value and 0x3ffff000000000L) ushr 36).toInt()
}
