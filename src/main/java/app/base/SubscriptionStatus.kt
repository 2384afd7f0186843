package app.base

/** Kotlin call form of AppUtilsKt.isActiveStatus: whether a subscription status counts as active. */
fun isActiveStatus(status: Int?): Boolean = AppUtilsKt.isActiveStatus(status)
