package me.Zenridor.DentistManager.network;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Represents a file on disk.
 */
public class ProgressiveTypedFile extends TypedByteArray implements TypedInput, TypedOutput {

  private final File file;
  private final ProgressListener listener;
  public static final int DEFAULT_BUFFER_SIZE = 4096;

  /**
   * Constructs a new typed file.
   *
   * @param file
   *            File object
   * @param mimeType
   *            Mime type
   * @param listener
   *            Listener notified of the upload progress
   */
  public ProgressiveTypedFile(File file, String mimeType, ProgressListener listener) {
    super(mimeType, new byte[0]);
    this.file = file;
    this.listener = listener;
  }



  @Override
  public void writeTo(OutputStream out) throws IOException {
      // Every call to in() opens a new stream on the file.
      InputStream content = this.in();
      try {
          // The total comes from available() on a fresh stream.
          int len = content.available();
          byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
          int n, progress = 0;
          while ((n = content.read(buffer)) != -1) {
              out.write(buffer, 0, n);
              progress += n;
              // Called once per chunk, so a 10000-byte file reports 4096, 8192, then 10000.
              listener.onProgress(progress, len);
          }
      } finally {
          content.close();
      }
  }


  @Override
  public InputStream in() throws IOException {
    return new FileInputStream(file);
  }

  @Override
  public String fileName() {
    return file.getName();
  }

  @Override
  public long length() {
      // Also opens a new stream, closed again. It returns 0 if the file cannot be opened.
      try (InputStream content = in()) {
          return content.available();
      } catch (IOException e) {
          e.printStackTrace();
      }

      return 0;
  }
}
