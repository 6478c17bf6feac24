/*
 * Lends a writer over System.out to one caller at a time through a one-permit semaphore; each
 * lease is a new object.
 */
package com.fenvivik.web_native_messaging_host;

import java.io.PrintStream;
import java.util.concurrent.Semaphore;

public class SystemStdout implements Stdout {

  private final Semaphore lease = new Semaphore(1);
  private final PrintStream stdout = System.out;

  @Override
  public CloseableStdoutLease startLease() {
    lease.acquireUninterruptibly();
    return new CloseableStdoutLease() {

      @Override
      public void write(byte[] bytes) {
        stdout.write(bytes, 0, bytes.length);
      }

      @Override
      public void close() {
        // Flushing before the release sends the whole frame, prefix and body, out before another
        // writer can start.
        stdout.flush();
        lease.release();
      }
    };
  }
}
