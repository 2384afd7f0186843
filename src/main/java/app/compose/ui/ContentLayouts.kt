package app.compose.ui

import androidx.compose.runtime.Composer

/**
 * The three arrangements [ConditionalContent] picks from; each emits its contents, in order, into
 * the composer it is handed, passing the changed bits on.
 */
object ContentLayouts {

    /** Only the secondary content. */
    fun contentOnly(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }

    /** The secondary content first, then the primary one. */
    fun swappedLayout(
        secondary: Function2<Composer, Int, Unit>,
        primary: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int
    ) {
        secondary.invoke(composer, changed and 14)
        primary.invoke(composer, changed shr 3 and 14)
    }

    /** The primary content first, then the secondary one. */
    fun defaultLayout(
        secondary: Function2<Composer, Int, Unit>,
        primary: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int
    ) {
        primary.invoke(composer, changed shr 3 and 14)
        secondary.invoke(composer, changed and 14)
    }
}
