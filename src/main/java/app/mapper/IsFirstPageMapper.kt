package app.mapper

/** Maps the app selection screen's current page to whether it is the first page (the app list, page 1). */
object IsFirstPageMapper {
    val mapper: (Int?) -> Boolean = { page -> page == 1 }
}
