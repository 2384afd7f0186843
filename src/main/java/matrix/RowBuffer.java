package matrix;

/** One row of a {@link text.encoding.BlockMatrix}: its cells, one byte each, in {@link #data}. */
public final class RowBuffer {
    public final Object data;

    /** kind 3 is the byte-cell row the matrix uses. */
    public RowBuffer(int size, int kind) {
        this.data = new byte[size];
    }
}
