/*
 * Immutable value holding two ModelDescriptor references and a ModelStatus. Its equality and
 * hashing accept nulls through the two static helpers.
 */
package app.model;

import modelstate.ModelDescriptor;
import modelstate.ModelStatus;

/**
 * Class to hold a model pair and its status.
 */
public final class ModelPair {

  public final ModelDescriptor left;
  public final ModelDescriptor right;
  public final ModelStatus status;

  /**
   * The boolean argument is never read; only the three references are stored.
   */
  public ModelPair(ModelDescriptor left, ModelDescriptor right, ModelStatus status,
                   @SuppressWarnings("unused") boolean dummy) {
    this.left = left;
    this.right = right;
    this.status = status;
  }

  public static boolean equalsNullSafe(Object o1, Object o2) {
    return (o1 == null) ? (o2 == null) : o1.equals(o2);
  }

  public static int hashCodeNullSafe(Object o) {
    return (o == null) ? 0 : o.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof ModelPair)) {
      return false;
    }
    ModelPair that = (ModelPair) other;

    return equalsNullSafe(left, that.left)
            && equalsNullSafe(right, that.right)
            && equalsNullSafe(status, that.status);
  }

  @Override
  public int hashCode() {
    // XOR ignores order, so a pair and its swapped pair hash alike while equals still tells them
    // apart; each null field contributes 0.
    return hashCodeNullSafe(left) ^ hashCodeNullSafe(right) ^ hashCodeNullSafe(status);
  }

  @Override
  public String toString() {
    // Prints the status by its code field, or null. For example, descriptors printing as a and b
    // give [ a , b : 3 ].
    return "[ " + left + " , " + right + " : " + (status == null ? "null" : status.code) + " ]";
  }
}
