package vh

/** A callback type CallbackDispatcher stands in as. */
interface b_2
