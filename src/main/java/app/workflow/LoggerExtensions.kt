package app.workflow

/** Logs [throwable] at debug level under this string as the key. */
fun String.debugThrowable(throwable: Throwable) = Logger.debugThrowable(this, throwable)

/** Logs [throwable] at error level under this string as the key. */
fun String.errorThrowable(throwable: Throwable) = Logger.errorThrowable(this, throwable)
