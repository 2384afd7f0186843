package stream.fetch;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;
import java.util.Objects;

/**
 * Hands out the wrapped descriptor itself rather than a copy, so whoever holds the fetcher shares
 * one file offset with every caller of loadData.
 */
public final class ParcelFileDescriptorFetcher implements DataFetcher<ParcelFileDescriptor> {
    public final DescriptorHolder holder;

    public static final class DescriptorFetcherFactory implements DataFetcher.DataFetcherFactory<ParcelFileDescriptor> {
        @Override // stream.fetch.DataFetcher.DataFetcherFactory
        public DataFetcher<ParcelFileDescriptor> build(ParcelFileDescriptor data) {
            return new ParcelFileDescriptorFetcher(data);
        }

        @Override // stream.fetch.DataFetcher.DataFetcherFactory
        public Class<ParcelFileDescriptor> getDataClass() {
            return ParcelFileDescriptor.class;
        }
    }

    public static final class DescriptorHolder {
        public final ParcelFileDescriptor descriptor;

        public DescriptorHolder(ParcelFileDescriptor descriptor) {
            this.descriptor = descriptor;
        }
    }

    public ParcelFileDescriptorFetcher(ParcelFileDescriptor descriptor) {
        this.holder = new DescriptorHolder(descriptor);
    }

    // Seeks the descriptor back to its start before handing it out.
    @Override // stream.fetch.DataFetcher
    public ParcelFileDescriptor loadData() throws IOException {
        DescriptorHolder holder = this.holder;
        Objects.requireNonNull(holder);
        try {
            // Rewinds to offset 0 on every load so a descriptor already read by an earlier
            // consumer is read again from the start; a failed seek surfaces as an IOException
            // carrying the errno cause.
            Os.lseek(holder.descriptor.getFileDescriptor(), 0L, OsConstants.SEEK_SET);
            return holder.descriptor;
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
    }

    /**
     * Does nothing, so closing the descriptor stays with whoever supplied it.
     */
    @Override // stream.fetch.DataFetcher
    public void cleanup() {
    }
}
