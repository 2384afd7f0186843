package app.reflect

private val empty = arrayOfNulls<Any?>(0)

/**
 * Growth never targets a size beyond this headroom below Int.MAX_VALUE.
 */
private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2

// Grows the array by about half, capped at maxSize.
private fun newSize(maxSize: Int, prevSize: Int, grown: Int): Int {
    // Callers pass i * 3 + 1, so this is about 1.5 times i. For i = 10, 31 ushr 1 = 15.
    var size = grown ushr 1
    // Growth that does not exceed prevSize jumps to maxSize. If prevSize is already at the cap,
    // OutOfMemoryError is thrown.
    if (size <= prevSize) {
        if (prevSize >= maxSize) throw OutOfMemoryError()
        size = maxSize
    }
    return size
}

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return empty

    val it = collection.iterator()
    if (!it.hasNext()) return empty

    // size is only a hint, because the iterator may yield more or fewer elements.
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // The array is full but more elements remain, so grow and keep reading.
            result = result.copyOf(newSize(MAX_ARRAY_SIZE, i, i * 3 + 1))
        } else {
            // There were fewer elements than size, so trim to the count actually read.
            if (!it.hasNext()) return result.copyOf(i)
        }
    }

}

/**
 * Copies all elements of this collection to the specified array. Depending on whether the
 * destination array is sufficiently large or not, either this very array is filled with the
 * collection elements, or the new array is allocated, filled with the elements and returned.
 *
 * @return [array] if `array.size >= size`, or a new array otherwise, with all the elements of this collection in it.
 */
fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // A null after the last element marks the end when the caller's array is reused.
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            result = result.copyOf(newSize(MAX_ARRAY_SIZE, i, i * 3 + 1))
        } else {
            if (!it.hasNext()) {
                // When filling the caller's array, null-terminate instead of trimming.
                if (result === array) {
                    array[i] = null
                    return array
                }
                @Suppress("UNCHECKED_CAST")
                return result.copyOf(i) as Array<Any?>
            }
        }
    }

}
