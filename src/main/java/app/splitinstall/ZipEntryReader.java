/*
 * Parses a zip local file header from byte chunks fed in stream order. consume first gathers the
 * 30 fixed bytes and reads the signature, sizes and name length from them. It then gathers the
 * rest of the header and returns the bytes it took, or -1 when the chunk ran out first. build
 * snapshots the header into a ZipEntryChunk, marked incomplete while it is short, and resets only
 * after a complete header.
 */
package app.splitinstall;

import java.util.Arrays;

public final class ZipEntryReader {
    public int filled;
    public long signature;
    public long compressedSize;
    public int nameLength;
    public int headerLength;
    public int compressionMethod;
    public boolean notLocalHeader;
    public String fileName;
    public byte[] buffer = new byte[4096];

    public ZipEntryReader() {
        reset();
    }

    public final ZipEntryChunk build() {
        int filled = this.filled;
        int headerLength = this.headerLength;
        if (filled < headerLength) {
            return new ZipEntryChunk(this.fileName, this.compressedSize, this.compressionMethod, true, this.notLocalHeader, Arrays.copyOf(this.buffer, filled));
        }
        ZipEntryChunk chunk = new ZipEntryChunk(this.fileName, this.compressedSize, this.compressionMethod, false, this.notLocalHeader, Arrays.copyOf(this.buffer, headerLength));
        reset();
        return chunk;
    }

    public final int consume(byte[] data, int offset, int length) {
        int read = fillTo(30, data, offset, length);
        if (read == -1) {
            return -1;
        }
        // signature is -1 until the 30 fixed bytes arrive, so each header is parsed once per
        // reset.
        if (this.signature == -1L) {
            long signature = com.google.android.play.core.assetpacks.i_2.b(this.buffer, 0);
            this.signature = signature;
            // 0x04034b50, the zip local file header signature
            if (signature == 67324752L) {
                this.notLocalHeader = false;
                // Offsets follow the zip local header layout: method at 8, compressed size at 18,
                // name length at 26 and extra length at 28.
                this.compressedSize = com.google.android.play.core.assetpacks.i_2.b(this.buffer, 18);
                this.compressionMethod = com.google.android.play.core.assetpacks.i_2.c(this.buffer, 8);
                int nameLength = com.google.android.play.core.assetpacks.i_2.c(this.buffer, 26);
                this.nameLength = nameLength;
                int capacity = this.buffer.length;
                int headerLength = nameLength + 30 + com.google.android.play.core.assetpacks.i_2.c(this.buffer, 28);
                this.headerLength = headerLength;
                // The header length is 30 plus the name plus the extra field, for example 30 + 20
                // + 12 = 62; the buffer doubles until that fits, so a 5000-byte header grows it
                // from 4096 to 8192.
                if (capacity < headerLength) {
                    do {
                        capacity += capacity;
                    } while (capacity < headerLength);
                    this.buffer = Arrays.copyOf(this.buffer, capacity);
                }
            } else {
                // Any other signature keeps headerLength at 30, so no name is read.
                this.notLocalHeader = true;
            }
        }
        int rest = fillTo(this.headerLength, data, offset + read, length - read);
        if (rest == -1) {
            return -1;
        }
        int total = read + rest;
        if (!this.notLocalHeader && this.fileName == null) {
            this.fileName = new String(this.buffer, 30, this.nameLength);
        }
        return total;
    }

    /**
     * Copies no more than the bytes still missing. It returns 0 when already at target, the count
     * when the target is reached, and -1 when the input ran short, keeping the copied bytes. For
     * example, filled 20, target 30 and length 4 leave filled at 24 and return -1.
     */
    public final int fillTo(int target, byte[] data, int offset, int length) {
        int current = this.filled;
        if (current >= target) {
            return 0;
        }
        int count = Math.min(length, target - current);
        System.arraycopy(data, offset, this.buffer, this.filled, count);
        int total = this.filled + count;
        this.filled = total;
        return total < target ? -1 : count;
    }

    public final void reset() {
        this.filled = 0;
        this.nameLength = -1;
        this.signature = -1L;
        this.notLocalHeader = false;
        this.headerLength = 30;
        this.compressedSize = -1L;
        this.compressionMethod = -1;
        this.fileName = null;
    }
}
