package coroutines

/** Base of the helper holders (such as sequence.Sequences) that keep their functions in a companion. */
open class CoroutineIntrinsics
