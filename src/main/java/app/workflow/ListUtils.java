/*
 * Adds a value to a list, maps the integer key to a second list in the concurrent map, and returns
 * a new empty list with the given capacity.
 */
package app.workflow;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;

public final class ListUtils {
   public static ArrayList addToListAndMap(ArrayList list, String value, int key, ConcurrentHashMap map, ArrayList mappedList, int capacity) {
      list.add(value);
      map.put(Integer.valueOf(key), mappedList);
      return new ArrayList(capacity);
   }
}
