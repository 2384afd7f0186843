package modelstate;

/** The state of a {@link app.model.ModelPair}, known by its code. */
public final class ModelStatus {
  public final int code;

  public ModelStatus(int code) {
    this.code = code;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ModelStatus && ((ModelStatus) other).code == code;
  }

  @Override
  public int hashCode() {
    return code;
  }
}
