// Adapter of list items (app.listitem.ListItem): a row click hands the item to the listener.
package itemlist;

import app.listitem.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ListItemAdapter {
    public Function1<ListItem, Unit> listener;
}
