package app.io;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Opens a file for reading and writing and keeps a buffered output stream over its descriptor.
 */
public class SyncFileWriter {

  public final RandomAccessFile file;
  public final FileDescriptor fileDescriptor;
  public final BufferedOutputStream output;

  /**
   * The buffered stream and the RandomAccessFile share one descriptor, so they share one file
   * position.
   */
  public SyncFileWriter(File file) throws IOException {
    this.file = new RandomAccessFile(file, "rw");
    this.fileDescriptor = this.file.getFD();
    // Writes sit in the buffer until flushed and are not seen through the RandomAccessFile before
    // then.
    this.output = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
  }

}
