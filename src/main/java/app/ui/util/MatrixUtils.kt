package app.ui.util

/** A copy of a GL matrix, so the original stays unchanged. */
fun cloneMatrix(matrix: FloatArray): FloatArray = matrix.copyOf()
