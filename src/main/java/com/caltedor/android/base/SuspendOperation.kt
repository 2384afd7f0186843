/*
 * Callable suspend operation: invoking it forwards the parameter to execute.
 */
package com.caltedor.android.base

abstract class SuspendOperation<P, R> {
    suspend operator fun invoke(param: P): R = execute(param)

    @Throws(RuntimeException::class)
    abstract suspend fun execute(param: P): R

}
