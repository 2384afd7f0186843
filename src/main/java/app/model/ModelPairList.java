package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to hold a list of {@link ModelPair}s and associated metadata. Metadata is composed of a
 * count and an enabled boolean.
 */
public final class ModelPairList {

  public final List<ModelPair> items;
  public final int count;
  public final boolean enabled;

  public ModelPairList(List<ModelPair> items, int count, boolean enabled) {
    // Copies the list, so later changes to the caller's list do not show here.
    this.items = new ArrayList<>(items);
    this.count = count;
    this.enabled = enabled;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof ModelPairList)) {
      return false;
    }
    ModelPairList that = (ModelPairList) other;

    // count is left out of equals and hashCode, so lists that differ only in count are equal.
    return this.items.equals(that.items)
            && (this.enabled == that.enabled);
  }

  @Override
  public int hashCode() {
    return this.items.hashCode()
            ^ ((Boolean) this.enabled).hashCode();
  }

  @Override
  public String toString() {
    return "{ " + this.items + " }";
  }

}
