package modelstate;

/** The model that one side of a {@link app.model.ModelPair} describes. */
public interface ModelDescriptor {
}
