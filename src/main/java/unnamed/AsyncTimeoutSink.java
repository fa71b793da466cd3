package unnamed;

import java.io.IOException;

import okio.AsyncTimeout;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public class AsyncTimeoutSink implements Sink {
  final AsyncTimeout timeout;
  final Sink sink;

  public AsyncTimeoutSink(AsyncTimeout timeout, Sink sink) {
    this.timeout = timeout;
    this.sink = sink;
  }

  /**
   * Every call enters the timeout before delegating and exits afterwards, so the deadline covers
   * only the delegate call.
   */
  @Override public void write(Buffer source, long byteCount) throws IOException {
    boolean throwOnTimeout = false;
    timeout.enter();
    try {
      sink.write(source, byteCount);
      // Set only after a normal return, so exit(true) throws InterruptedIOException only when a
      // call completed after the deadline.
      throwOnTimeout = true;
    } catch (IOException e) {
      // exit(e) returns the cause, or a timeout exception wrapping it if the deadline passed.
      throw timeout.exit(e);
    } finally {
      // After a caught exception the flag is still false, so this exit cannot throw over it.
      timeout.exit(throwOnTimeout);
    }
  }

  @Override public void flush() throws IOException {
    boolean throwOnTimeout = false;
    timeout.enter();
    try {
      sink.flush();
      throwOnTimeout = true;
    } catch (IOException e) {
      throw timeout.exit(e);
    } finally {
      timeout.exit(throwOnTimeout);
    }
  }

  @Override public void close() throws IOException {
    boolean throwOnTimeout = false;
    timeout.enter();
    try {
      sink.close();
      throwOnTimeout = true;
    } catch (IOException e) {
      throw timeout.exit(e);
    } finally {
      timeout.exit(throwOnTimeout);
    }
  }

  @Override public Timeout timeout() {
    return timeout;
  }

  @Override public String toString() {
    return "AsyncTimeout.sink(" + sink + ")";
  }
}
