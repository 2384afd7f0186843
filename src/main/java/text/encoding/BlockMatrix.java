/*
 * Grid of RowBuffer rows, with currentIndex choosing the row in use. buildScaledBytes flattens the
 * rows into a byte matrix, repeating each byte and each row by whole-number factors and reversing
 * the row order.
 */
package text.encoding;

import matrix.RowBuffer;

public final class BlockMatrix {
    public final int blockCount;
    public final int blockSize;
    public final RowBuffer[] blocks;
    /**
     * Starts at -1, so currentBlock throws ArrayIndexOutOfBoundsException until the index is set
     * to a valid row.
     */
    public int currentIndex;

    public BlockMatrix(int rows, int columns) {
        this.blocks = new RowBuffer[rows];
        int length = blocks.length;
        for (int i = 0; i < length; i++) {
            blocks[i] = new RowBuffer((columns + 4) * 17 + 1, 3);
        }
        this.blockSize = columns * 17;
        this.blockCount = rows;
        this.currentIndex = -1;
    }

    public RowBuffer currentBlock() {
        return blocks[currentIndex];
    }

    public byte[][] buildScaledBytes(int xScale, int yScale) {
        byte[][] result = new byte[blockCount * yScale][blockSize * xScale];
        int length = this.blockCount * yScale;
        // Rows are stretched horizontally and stored in reverse order.
        for (int i = 0; i < length; i++) {
            // Each source row is repeated yScale times; with 3 rows and yScale 2, pass 0 reads row
            // 0 and stores at result[5], while pass 5 reads row 2 and stores at result[0].
            RowBuffer block = this.blocks[i / yScale];
            // The inner arrays allocated above are replaced, so each output row is the RowBuffer
            // data length times xScale; with xScale 2, data {7, 9} becomes {7, 7, 9, 9}.
            byte[] row = new byte[((byte[]) block.data).length * xScale];
            for (int j = 0; j < row.length; j++) {
                row[j] = ((byte[]) block.data)[j / xScale];
            }
            result[(length - i) - 1] = row;
        }
        return result;
    }
}
