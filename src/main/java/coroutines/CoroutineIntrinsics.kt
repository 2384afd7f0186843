/*
 * Gathers helpers for coroutines, collections and Koin view models. Scope creation, cancellation
 * and isActive all read the context element stored under d1_2.b_2.n as the job.
 * createCoroutineUnintercepted wraps a suspend block in a small state machine, and buildSequence
 * uses it to start each sequence iterator. intercepted caches its wrapped continuation, and
 * yieldToDispatcher uses it to redispatch the caller or run it on an event loop. first keeps its
 * collector and result in a reusable frame, so a suspended flow collection can resume where it
 * stopped.
 */
package coroutines

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.t_2
import app.function.p_2
import java.io.Closeable
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.internal.AbortFlowException
import rp.d1_2
import rp.e0_2
import zo.d_2
import zo.f_2

fun CoroutineScope(context: f_2): e0_2 {
    // A job is added when the context does not carry one yet
    val scopeContext = if (context.get(d1_2.b_2.n) == null) context.plus(kotlinx.coroutines.a_2.a(null, 1, null)) else context
    return wp.c_2(scopeContext)
}

/**
 * Copies the list into a new IntArray in the same order. Null yields null and an empty list yields
 * an empty array.
 */
fun toIntArray(list: List<Int>?): IntArray? {
    if (list == null) return null
    val size = list.size
    val result = IntArray(size)
    for (i in 0 until size) {
        result[i] = list[i]
    }
    return result
}

/**
 * Returns the list's values in ascending order as a new IntArray, or null for null. previous
 * starts at Int.MIN_VALUE, so the first element can never count as a descent.
 */
fun toSortedIntArray(list: List<Int>?): IntArray? {
    if (list == null) return null
    val size = list.size
    val result = IntArray(size)
    var previous = Int.MIN_VALUE
    var unsorted = false
    for (i in 0 until size) {
        val value = list[i]
        result[i] = value
        // Once set, the flag stays set. For example, [3,1,2] sets it at 1 and is sorted, while
        // [1,1,2] never sets it because equal neighbours are not a descent.
        unsorted = unsorted or (previous > value)
        previous = value
    }
    // Only sort when the input was not already in ascending order
    if (unsorted) {
        Arrays.sort(result)
    }
    return result
}

fun addSuppressed(throwable: Throwable, exception: Throwable) {
    // When both arguments are the same instance the call is skipped, so a throwable is never
    // recorded as suppressing itself.
    if (throwable !== exception) {
        cp.b_2.a.a(throwable, exception)
    }
}

// The given cause is not passed on; the job is cancelled without one.
fun cancel(scope: e0_2, cause: CancellationException?, flags: Int) {
    // A scope whose context has no job cannot be cancelled and throws IllegalStateException
    // instead.
    val job = scope.f().get(d1_2.b_2.n)
        ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
    job.b(null)
}

/**
 * Does nothing on a null receiver. With no cause, a failure in close propagates. With a cause, a
 * failure in close is attached to cause as suppressed and not rethrown, so the caller's original
 * exception stays the primary one.
 */
fun Closeable?.closeFinally(cause: Throwable?) {
    if (this == null) return
    if (cause == null)
        close()
    else
        try {
            close()
        } catch (closeException: Throwable) {
            addSuppressed(cause, closeException)
        }
}

fun checkToIndex(toIndex: Int, size: Int) {
    // Only the upper bound is checked, and it is treated as exclusive: with size 5, toIndex 5
    // passes and 6 throws.
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}

fun <R> runInScope(block: p_2<in e0_2, in d_2<in R>, Any?>, continuation: d_2<in R>): Any? {
    // The coroutine is built from continuation.g() and the continuation. It is then passed to
    // cm.b_2.p as both receiver and completion, together with the block, and that result is
    // returned unchanged.
    val coroutine = wp.p_2(continuation.g(), continuation)
    return cm.b_2.p(coroutine, coroutine, block)
}

fun <R, T> p_2<in R, in d_2<in T>, Any?>.createCoroutineUnintercepted(receiver: R, completion: d_2<in T>): d_2<vo.k_2> {
    val block = this
    // A bp.a_2 block builds its own continuation through d. Otherwise it is wrapped in an
    // anonymous continuation whose base class depends on whether the completion's context is
    // exactly zo.h_2.n.
    val coroutine: d_2<*> = if (this is bp.a_2) {
        this.d(receiver, completion)
    } else {
        val context = completion.g()
        // The block runs on the first resume; the second resume only delivers its result
        if (context === zo.h_2.n) {
            object : bp.g_2(completion as d_2<Any?>) {
                /**
                 * State 0 means not started, 1 means the block has been invoked, and 2 means
                 * finished; a third resume throws. The first f call runs block.L(receiver, this)
                 * and returns what it returns. If the block suspended, the next f(value) just
                 * returns value.
                 */
                var state = 0

                override fun f(result: Any?): Any? {
                    return when (state) {
                        0 -> {
                            state = 1
                            cm.b_2.s(result)
                            (block as p_2<R, d_2<in T>, Any?>).L(receiver, this)
                        }
                        1 -> {
                            state = 2
                            cm.b_2.s(result)
                            result
                        }
                        else -> throw IllegalStateException("This coroutine had already completed")
                    }
                }
            }
        } else {
            object : bp.c_2(completion as d_2<Any?>, context) {
                /**
                 * Same state machine as above, on the base class that also takes the context.
                 */
                var state = 0

                override fun f(result: Any?): Any? {
                    return when (state) {
                        0 -> {
                            state = 1
                            cm.b_2.s(result)
                            (block as p_2<R, d_2<in T>, Any?>).L(receiver, this)
                        }
                        1 -> {
                            state = 2
                            cm.b_2.s(result)
                            result
                        }
                        else -> throw IllegalStateException("This coroutine had already completed")
                    }
                }
            }
        }
    }
    return coroutine as d_2<vo.k_2>
}

fun <T> first(
    flow: up.b_2<T>,
    predicate: p_2<in T, in d_2<in Boolean>, Any?>,
    continuation: d_2<in T>
): Any? {
    val frame: up.i_2<*>
    // A frame handed back with the Int.MIN_VALUE bit set in u is reused after that bit is cleared.
    // Any other continuation is wrapped in a fresh frame.
    if (continuation is up.i_2<*> && (continuation.u and Int.MIN_VALUE) != 0) {
        continuation.u -= Int.MIN_VALUE
        frame = continuation
    } else {
        frame = up.i_2<Any?>(continuation as d_2<Any?>)
    }
    val outcome = frame.t
    val suspended = ap.a_2.COROUTINE_SUSPENDED
    val result: hp.v_2<Any?>
    val activePredicate: Any?
    when (frame.u) {
        0 -> {
            cm.b_2.s(outcome)
            result = hp.v_2()
            // result starts as the vp.h_2.a marker, so "nothing matched" stays distinct from a
            // matching element that is null.
            result.n = vp.h_2.a
            val collector = up.h_2(predicate, result)
            try {
                // The predicate, result and collector are saved and u is set to 1 before
                // collecting. This lets a resumed call take branch 1 with the same objects.
                frame.q = predicate
                frame.r = result
                frame.s = collector
                frame.u = 1
                if (flow.c(collector, frame) === suspended) {
                    return suspended
                }
            } catch (e: AbortFlowException) {
                // An AbortFlowException thrown by this collector ends the collection normally. One
                // from any other collector is rethrown.
                if (e.n !== collector) throw e
            }
            activePredicate = predicate
        }
        1 -> {
            // Resumed after the collection suspended
            val collector = frame.s as up.h_2
            result = frame.r as hp.v_2<Any?>
            activePredicate = frame.q
            try {
                cm.b_2.s(outcome)
            } catch (e: AbortFlowException) {
                if (e.n !== collector) throw e
            }
        }
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    val value = result.n
    // If the marker is still in place, no element matched and NoSuchElementException is thrown.
    // Otherwise the stored match is returned.
    if (value === vp.h_2.a) {
        throw NoSuchElementException("Expected at least one element matching the predicate $activePredicate")
    }
    return value
}

/**
 * The receiver must also implement yq.d_2, or the call throws. The store comes from params.b's
 * factory when it is present, and otherwise from the owner when that is a FragmentActivity or
 * Fragment. Any other owner throws.
 */
fun <T : ViewModel> t_2.getViewModel(clazz: op.b_2<T>, qualifier: er.a_2?, parameters: gp.a_2<dr.a_2>?): T {
    val callbacks = this as ComponentCallbacks
    if (callbacks !is yq.d_2) {
        throw IllegalStateException("KoinApplication has not been started")
    }
    val koin = callbacks.B0()
    val params = l1.a_2(clazz, this, null, null, null)
    val owner = params.d as t_2
    val storeOwnerFactory = params.b as gp.a_2<*>?
    val viewModelStore: ViewModelStore
    if (storeOwnerFactory != null) {
        viewModelStore = (storeOwnerFactory.invoke() as ViewModelStoreOwner).viewModelStore
    } else if (owner is FragmentActivity) {
        viewModelStore = owner.viewModelStore
    } else if (owner is Fragment) {
        viewModelStore = owner.viewModelStore
    } else {
        throw IllegalStateException(
            "Can't getByClass ViewModel '" + (params.a as op.b_2<*>) + "' on " + owner +
                " - Is not a FragmentActivity nor a Fragment neither a valid ViewModelStoreOwner"
        )
    }
    val scope = koin.b
    val provider = ViewModelProvider(viewModelStore, xq.a_2(scope, params))
    val javaClass = cm.b_2.i(params.a as op.b_2<*>) as Class<ViewModel>
    val instance: ViewModel
    // At the DEBUG level the lookup goes through cm.b_2.n, and the instance and its timing are
    // logged. Otherwise provider.get is called directly.
    if (yq.c_2.b.c(br.b_2.DEBUG)) {
        yq.c_2.b.a("!- ViewModelProvider getting instance")
        val timed = cm.b_2.n(xq.b_2(provider, params, javaClass))
        instance = timed.n as ViewModel
        val duration = (timed.o as Number).toDouble()
        yq.c_2.b.a("!- ViewModelProvider got instance in $duration")
    } else {
        val key = params.e as er.a_2?
        instance = if (key != null) provider.get(key.toString(), javaClass) else provider.get(javaClass)
    }
    return instance as T
}

fun <T> d_2<in T>.intercepted(): d_2<T> {
    // Any continuation that is not a bp.c_2 is returned as is.
    val impl = this as? bp.c_2 ?: return this as d_2<T>
    var intercepted: d_2<*>? = impl.o_3
    // The first call asks the context element under zo.e_2.a_2.n to wrap impl, and falls back to
    // impl itself when that element is absent. The result is cached in o_3, so later calls return
    // the same object.
    if (intercepted == null) {
        val interceptor = impl.g().get(zo.e_2.a_2.n)
        intercepted = interceptor?.L(impl) ?: impl
        impl.o_3 = intercepted as d_2<Any?>
    }
    return intercepted as d_2<T>
}

fun isActive(scope: e0_2): Boolean {
    val job = scope.f().get(d1_2.b_2.n)
    // A scope with no job counts as active.
    return job?.a() ?: true
}

fun indexOf(array: IntArray, value: Int): Int {
    // A linear scan that returns the first match, or -1. For example, [4,7,7] with 7 gives 1.
    for (i in array.indices) {
        if (array[i] == value) {
            return i
        }
    }
    return -1
}

// Holds nothing, a single element, or an ArrayList of elements
fun appendElement(current: Any?, element: Any?): Any? {
    // The caller must store the returned holder. For example, null+a gives a, a+b gives a new list
    // [a,b], and [a,b]+c appends to that list and returns it.
    return when (current) {
        null -> element
        is ArrayList<*> -> {
            (current as ArrayList<Any?>).add(element)
            current
        }
        else -> {
            val list = ArrayList<Any?>(4)
            list.add(current)
            list.add(element)
            list
        }
    }
}

fun <T> buildSequence(block: p_2<in pp.d_2<in T>, in d_2<in vo.k_2>, Any?>): pp.c_2<T> {
    return object : pp.c_2<T> {
        /**
         * Each iterator() call makes a fresh iterator and a new unintercepted coroutine with the
         * iterator as both receiver and completion. Every pass therefore reruns block from its
         * start.
         */
        override fun iterator(): Iterator<T> {
            val iterator = kotlin.sequences.b_2<T>()
            iterator.q = block.createCoroutineUnintercepted(iterator, iterator)
            return iterator
        }
    }
}

fun <T> singletonSet(element: T): Set<T> {
    // Returns an immutable set with one element.
    return Collections.singleton(element)
}

/**
 * VirtualMachineError, ThreadDeath and LinkageError are rethrown so they propagate even from
 * callers that catch Throwable. Any other throwable returns normally.
 */
fun throwIfFatal(error: Throwable) {
    if (error is VirtualMachineError) {
        throw error
    }
    if (error is ThreadDeath) {
        throw error
    }
    if (error is LinkageError) {
        throw error
    }
}

fun yieldToDispatcher(continuation: d_2<in vo.k_2>): Any? {
    val suspended = ap.a_2.COROUTINE_SUSPENDED
    val context = continuation.g()
    kotlinx.coroutines.a_2.e(context)
    // A continuation that does not intercept to wp.d_2 is not rescheduled, and the call returns
    // without suspending.
    val dispatched = continuation.intercepted() as? wp.d_2
    val outcome: Any?
    if (dispatched == null) {
        outcome = vo.k_2.a
    } else if (dispatched.q.C0(context)) {
        dispatched.s = vo.k_2.a
        dispatched.p = 1
        dispatched.q.A0(context, dispatched)
        outcome = suspended
    } else {
        // A rp.a2_2 element is added to the context for this dispatch, and its n flag is read
        // afterwards to choose the event loop path.
        val yieldContext = rp.a2_2()
        val contextWithYield = context.plus(yieldContext)
        dispatched.s = vo.k_2.a
        dispatched.p = 1
        dispatched.q.A0(contextWithYield, dispatched)
        if (yieldContext.n) {
            // The dispatcher did not dispatch; run pending work on the event loop instead
            val eventLoop = rp.u1_2.a()
            val queue = eventLoop.q
            var scheduled = true
            // When queue is null or its p equals its q, the call returns without suspending.
            if (!(queue == null || queue.p == queue.q)) {
                // If N0() is true, the continuation is handed to J0 and the call suspends.
                // Otherwise it runs inline and U0() is called until it returns false.
                if (eventLoop.N0()) {
                    dispatched.s = vo.k_2.a
                    dispatched.p = 1
                    eventLoop.J0(dispatched)
                } else {
                    // K0(true) is matched by D0(true) on both the normal and the failing path.
                    eventLoop.K0(true)
                    try {
                        dispatched.run()
                        while (eventLoop.U0()) {
                        }
                    } catch (e: Throwable) {
                        try {
                            // A failure while running is passed to dispatched.f. If that also
                            // throws, D0(true) still runs before the rethrow.
                            dispatched.f(e, null)
                        } catch (e2: Throwable) {
                            eventLoop.D0(true)
                            throw e2
                        }
                    }
                    eventLoop.D0(true)
                    scheduled = false
                }
            } else {
                scheduled = false
            }
            outcome = if (scheduled) suspended else vo.k_2.a
        } else {
            outcome = suspended
        }
    }
    // Any outcome other than suspension is returned as vo.k_2.a.
    if (outcome === suspended) {
        return outcome
    }
    return vo.k_2.a
}
