/*
 * Gathers stateless helpers of several kinds: numeric clamping and min/max, KClass to Java Class
 * lookup, coroutine exception routing and resumption, timing a block, integer progression and
 * range building, stripping option dashes, and turning EXIF orientation codes into angles. No
 * helper keeps state, so they can be called in any order. Each coerceIn checks its bounds before
 * it looks at the receiver. The coroutine helpers turn outcomes into Result values or completion
 * states and hand them on to continuations or scope coroutines.
 */
package app.util2

import android.media.ExifInterface
import coroutines.COMPLETING_WAITING_CHILDREN
import coroutines.CompletedExceptionally
import coroutines.DispatchedTask
import coroutines.handleCoroutineExceptionImpl
import coroutines.unboxState
import coroutines.updateUndispatchedCompletion
import dispatch.DispatchedContinuation
import dispatch.NO_THREAD_ELEMENTS
import dispatch.ScopeCoroutine
import dispatch.restoreThreadContext
import dispatch.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Throws if the range is empty, otherwise clamps the value; for example, 5.0.coerceIn(0.0, 3.0)
 * gives 3.0, while a NaN receiver fails both comparisons and comes back as NaN.
 */
inline fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
	if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
	if (this < minimumValue) return minimumValue
	if (this > maximumValue) return maximumValue
	return this
}

inline fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
	if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
	if (this < minimumValue) return minimumValue
	if (this > maximumValue) return maximumValue
	return this
}

/**
 * For example, (-4).coerceIn(0, 10) returns 0, and bounds of (10, 0) throw before the receiver is
 * compared.
 */
inline fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
	if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
	if (this < minimumValue) return minimumValue
	if (this > maximumValue) return maximumValue
	return this
}

inline fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
	if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
	if (this < minimumValue) return minimumValue
	if (this > maximumValue) return maximumValue
	return this
}

/**
 * Returns a when the values are equal or when either is NaN, because a < b is then false.
 */
fun maxOf(a: Float, b: Float): Float {
	return if (a < b) b else a
}

/**
 * Returns a when the values are equal or when either is NaN, because a > b is then false.
 */
fun minOf(a: Float, b: Float): Float {
	return if (a > b) b else a
}

fun minOf(a: Long, b: Long): Long {
	return if (a > b) b else a
}

/**
 * Takes jClass from the cast to ClassBasedDeclarationContainer; a KClass of any other kind makes
 * the cast throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.java: Class<T>
	get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

// Maps primitive classes to their boxed counterparts
@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.javaObjectType: Class<T>
	get() {
		val thisJClass = (this as ClassBasedDeclarationContainer).jClass
		// Non-primitive classes come back unchanged; for example, String stays String.
		if (!thisJClass.isPrimitive) return thisJClass as Class<T>
		// Looks up the box by its primitive name, so int gives java.lang.Integer; a primitive name
		// with no match falls back to the primitive class itself.
		return when (thisJClass.name) {
			"double" -> Class.forName("java.lang.Double")
			"int" -> Class.forName("java.lang.Integer")
			"byte" -> Class.forName("java.lang.Byte")
			"char" -> Class.forName("java.lang.Character")
			"long" -> Class.forName("java.lang.Long")
			"void" -> Class.forName("java.lang.Void")
			"boolean" -> Class.forName("java.lang.Boolean")
			"float" -> Class.forName("java.lang.Float")
			"short" -> Class.forName("java.lang.Short")
			else -> thisJClass
		} as Class<T>
	}

fun createFailure(exception: Throwable) = Result.failure<Any?>(exception)

/**
 * Tries the context's CoroutineExceptionHandler first; handleCoroutineExceptionImpl gets the
 * exception only when there is no handler or the handler throws.
 */
fun CoroutineContext.handleCoroutineException(exception: Throwable) {
	// Invoke an exception handler from the context if present
	try {
		get(CoroutineExceptionHandler)?.let {
			it.handleException(this, exception)
			// Returning here keeps the global handler from also seeing an exception that the
			// context handler already took.
			return
		}
	} catch (e: Throwable) {
		// The handler itself failed: report both exceptions to the global handler
		var reported = exception
		// A handler that rethrows the same exception gets it reported as is, because a throwable
		// cannot be added as suppressed to a wrapper around itself.
		if (exception !== e) {
			val wrapped = RuntimeException("Exception while trying to handle coroutine exception", e)
			wrapped.addSuppressed(exception)
			reported = wrapped
		}
		handleCoroutineExceptionImpl(this, reported)
		return
	}
	// If a handler is not present in the context, fall back to the global handler
	handleCoroutineExceptionImpl(this, exception)
}

/**
 * Pairs the block's result with the time elapsed by System.nanoTime, in milliseconds; for example,
 * 2,500,000 ns becomes 2.5. If the block throws, the exception propagates and nothing is returned.
 */
fun <T> measureTimedValue(block: () -> T): Pair<T, Double> {
	val start = System.nanoTime()
	val result = block()
	val end = System.nanoTime()
	return Pair(result, (end - start) / 1_000_000.0)
}

/**
 * Resumes the delegate with the task's outcome as a Result. When useCancellableContinuation is
 * set, the delegate must be a DispatchedContinuation or the cast throws, and its inner
 * continuation is resumed with thread context elements installed around the call.
 */
fun <T> resumeMode(mode: DispatchedTask<T>, delegate: Continuation<T>, useCancellableContinuation: Boolean) {
	// The state is taken once, and both the exception check and the success value are read from
	// that same value.
	val state = mode.takeState()
	val exception = mode.getExceptionalResult(state)
	val result = if (exception != null) Result.failure(exception) else Result.success(mode.getSuccessfulResult<T>(state))
	if (useCancellableContinuation) {
		val dispatched = delegate as DispatchedContinuation<T>
		val continuation = dispatched.continuation
		val countOrElement = dispatched.countOrElement
		// Resume within the continuation's thread context
		val context = continuation.context
		val oldValue = updateThreadContext(context, countOrElement)
		// When updateThreadContext returns NO_THREAD_ELEMENTS, no undispatched completion is
		// looked up.
		val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
			continuation.updateUndispatchedCompletion(context, oldValue)
		} else {
			null
		}
		try {
			dispatched.continuation.resumeWith(result)
		} finally {
			// Restores the previous thread context in the finally block even if resuming throws,
			// but only when there is no undispatched completion or that completion agrees to clear
			// the context.
			if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
				restoreThreadContext(context, oldValue)
			}
		}
	} else {
		delegate.resumeWith(result)
	}
}

/**
 * Starts the block on the calling thread without dispatch, using completion as its continuation; a
 * thrown exception is wrapped as CompletedExceptionally so that it passes through
 * makeCompletingOnce like a normal result.
 */
fun <T, R> runSuspend(completion: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
	val result = try {
		block.startCoroutineUninterceptedOrReturn(receiver, completion)
	} catch (e: Throwable) {
		CompletedExceptionally(e)
	}
	// A suspended block finishes later by resuming completion, so completion is not touched here.
	if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
	// COMPLETING_WAITING_CHILDREN means the scope is waiting for its children and is reported to
	// the caller as suspension; an exceptional state is rethrown, and any other state is unboxed
	// into the value.
	return when (val wrappedResult = completion.makeCompletingOnce(result)) {
		COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
		is CompletedExceptionally -> {
			throw wrappedResult.cause
		}
		else ->
			wrappedResult.unboxState()
	}
}

/**
 * Rejects steps of zero or less and keeps the progression's direction; for example, (10 downTo 1)
 * step 3 uses -3 and yields 10, 7, 4, 1.
 */
inline infix fun IntProgression.step(step: Int): IntProgression {
	if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
	val actualStep = when (this.step > 0) {
		true -> step
		else -> -step
	}
	return IntProgression.fromClosedRange(first, last, actualStep)
}

/**
 * Removes a leading double dash, or else a single dash; for example, --verbose gives verbose, -v
 * gives v, ---x gives -x, and null stays null.
 */
fun String?.stripOptionPrefix(): String? {
	if (this == null) return null
	return when {
		startsWith("--") -> substring(2, length)
		startsWith("-") -> substring(1, length)
		else -> this
	}
}

/**
 * Rethrows the exception stored in a failed Result; a successful Result returns normally.
 */
fun Result<*>.throwOnFailure() {
	val exception = exceptionOrNull()
	if (exception != null) throw exception
}

/**
 * Builds the half-open range this..to-1, and the MIN_VALUE guard keeps to - 1 from wrapping round
 * to MAX_VALUE; for example, 2 until 5 is 2..4 and 5 until 5 is empty.
 */
infix fun Int.until(to: Int): IntRange {
	if (to <= Int.MIN_VALUE) return IntRange.EMPTY
	return this..to - 1
}

/**
 * Puts each mirrored orientation with a rotation angle; FLIP_HORIZONTAL and any code not listed,
 * including undefined, give 0.
 */
fun Int.exifToDegrees(): Int {
	return when (this) {
		ExifInterface.ORIENTATION_NORMAL -> 0
		ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
		ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
		ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
		else -> 0
	}
}

/**
 * True only for the normal and horizontally flipped orientations; every other code, unknown ones
 * included, gives false.
 */
inline fun Int.isNormalOrientation(): Boolean {
	return when (this) {
		ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> true
		else -> false
	}
}
