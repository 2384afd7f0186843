/*
 * Maps integer view item type ids onto a sealed hierarchy of section item types. Three classes
 * each take an id from a group as a constructor argument, and each object passes one fixed id.
 * fromType is the lookup from a raw id: grouped ids yield a new wrapper instance on every call,
 * and single ids yield the shared object.
 */
package app.ui.state

sealed class DetailsSectionViewItemType(type: Int) {

    class ValueViewItemType(type: Int) : DetailsSectionViewItemType(type)
    class GenericViewItemType(type: Int) : DetailsSectionViewItemType(type)
    class RawViewItemType(type: Int) : DetailsSectionViewItemType(type)

    /**
     * Each object's fixed id is the same id that fromType maps back to it, e.g. 18 gives
     * HeaderViewItemType.
     */
    object TextViewItemType : DetailsSectionViewItemType(10)
    object LinkViewItemType : DetailsSectionViewItemType(35)
    object HeaderViewItemType : DetailsSectionViewItemType(18)
    object NoteViewItemType : DetailsSectionViewItemType(39)
    object ImageViewItemType : DetailsSectionViewItemType(37)
    object BarcodeViewItemType : DetailsSectionViewItemType(34343)

    object MediaViewItemType : DetailsSectionViewItemType(101)
    object ListViewItemType : DetailsSectionViewItemType(102)
    object ButtonViewItemType : DetailsSectionViewItemType(103)

    object DateViewItemType : DetailsSectionViewItemType(41)
    object NumberViewItemType : DetailsSectionViewItemType(42)
    object CheckViewItemType : DetailsSectionViewItemType(43)
    object SignatureViewItemType : DetailsSectionViewItemType(44)

    companion object {
        /**
         * Maps a raw view item type id to its section item type; unknown ids throw.
         */
        fun fromType(type: Int): DetailsSectionViewItemType = when (type) {
            // A fresh instance is built per call, so two results for id 12 are not the same
            // object; test these with `is`.
            12, 13 -> ValueViewItemType(type)
            3, 4, 5, 11, 33, 40 -> GenericViewItemType(type)
            1, 2, 28, 34, 36 -> RawViewItemType(type)
            // The object branches return one shared singleton each, so identity comparison holds
            // for them.
            18 -> HeaderViewItemType
            10 -> TextViewItemType
            34343 -> BarcodeViewItemType
            101 -> MediaViewItemType
            102 -> ListViewItemType
            103 -> ButtonViewItemType
            39 -> NoteViewItemType
            41 -> DateViewItemType
            42 -> NumberViewItemType
            43 -> CheckViewItemType
            44 -> SignatureViewItemType
            37 -> ImageViewItemType
            35 -> LinkViewItemType
            else -> throw IllegalArgumentException("DetailsSectionViewItemType not implemented for $type")
        }
    }
}
