package stream.fetch;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.util.Objects;

/**
 * Hands out the wrapped descriptor itself rather than a copy, so whoever holds the fetcher shares
 * one file offset with every caller of rewindAndGet.
 */
public final class ParcelFileDescriptorFetcher implements DataRewinder<ParcelFileDescriptor> {
    public final DescriptorHolder holder;

    public static final class DescriptorFetcherFactory implements DataRewinder.Factory<ParcelFileDescriptor> {
        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
        public DataRewinder<ParcelFileDescriptor> build(ParcelFileDescriptor data) {
            return new ParcelFileDescriptorFetcher(data);
        }

        @Override // com.bumptech.glide.load.data.DataRewinder.Factory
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
    @Override // com.bumptech.glide.load.data.DataRewinder
    public ParcelFileDescriptor rewindAndGet() throws IOException {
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
    @Override // com.bumptech.glide.load.data.DataRewinder
    public void cleanup() {
    }
}
