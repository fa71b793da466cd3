package unnamed;

import java.io.IOException;

import okio.AsyncTimeout;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

public class AsyncTimeoutSource implements Source {
  final AsyncTimeout timeout;
  final Source source;

  public AsyncTimeoutSource(AsyncTimeout timeout, Source source) {
    this.timeout = timeout;
    this.source = source;
  }

  /**
   * The timeout is entered before the read and exited whether the read returns or throws.
   */
  @Override public long read(Buffer sink, long byteCount) throws IOException {
    boolean throwOnTimeout = false;
    timeout.enter();
    try {
      long result = source.read(sink, byteCount);
      // Set only after the read returns, so a late read reports a timeout instead of its result.
      throwOnTimeout = true;
      return result;
    } catch (IOException e) {
      // exit(e) returns the cause, or a timeout exception wrapping it if the deadline passed.
      throw timeout.exit(e);
    } finally {
      timeout.exit(throwOnTimeout);
    }
  }

  @Override public void close() throws IOException {
    boolean throwOnTimeout = false;
    try {
      source.close();
      throwOnTimeout = true;
    } catch (IOException e) {
      throw timeout.exit(e);
    } finally {
      // Also runs after the catch; with the flag still false it cannot replace the thrown
      // exception.
      timeout.exit(throwOnTimeout);
    }
  }

  @Override public Timeout timeout() {
    return timeout;
  }

  @Override public String toString() {
    return "AsyncTimeout.source(" + source + ")";
  }
}
