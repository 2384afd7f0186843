/*
 * Declares an empty interface; TextBackgroundColorDialog keeps its host under this type.
 */
package app.text.dialogs

interface ColorHost
