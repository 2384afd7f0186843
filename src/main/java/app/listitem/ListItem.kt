/*
 * Models list rows as selectable options or title headers, each carrying an id and a mutable
 * enabled flag.
 */
package app.listitem

sealed class ListItem(val itemId: String, var enabled: Boolean) {

    class OptionItem(id: String, enable: Boolean, var selected: Boolean, val optionTitle: String?, val optionDescription: String?
    ) : ListItem(id, enable)

    class TitleItem(id: String, show: Boolean, val titleName: String?) : ListItem(id, show)

}
