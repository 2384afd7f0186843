/*
 * Contract for items that can supply a text label for display.
 */
package app.dashboard.model

interface TitledItem {
    fun getLabel(): String
}
