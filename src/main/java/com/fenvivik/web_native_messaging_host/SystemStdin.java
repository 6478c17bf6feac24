/*
 * Lends one shared wrapper around System.in, guarded by a one-permit semaphore, so only one caller
 * reads at a time.
 */
package com.fenvivik.web_native_messaging_host;

import java.io.FilterInputStream;
import java.util.concurrent.Semaphore;

public class SystemStdin implements Stdin {

  private final Semaphore lease = new Semaphore(1);
  private final Lease stdin = new Lease();

  @Override
  public CloseableStdinLease startLease() {
    lease.acquireUninterruptibly();
    return stdin;
  }

  private class Lease extends FilterInputStream implements CloseableStdinLease {

    Lease() {
      super(System.in);
    }

    @Override
    public void close() {
      // Returns the permit without closing System.in, so later leases keep reading the same
      // stream.
      lease.release();
    }
  }
}
