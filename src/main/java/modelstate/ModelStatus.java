package modelstate;

/** The state of a {@link app.model.ModelPair}. */
public interface ModelStatus {
}
