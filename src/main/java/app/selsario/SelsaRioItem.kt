/*
 * One row's identifier, display title and on/off flag, which is changed in place.
 */
package app.selsario

data class SelsaRioItem(val typeId: String, val title: String?, var isSelected: Boolean)
