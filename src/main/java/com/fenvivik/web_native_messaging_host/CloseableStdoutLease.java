/*
 * StdoutLease usable in try-with-resources, with close declaring no checked exception.
 */
package com.fenvivik.web_native_messaging_host;

public interface CloseableStdoutLease extends StdoutLease, AutoCloseable {

  @Override
  void close();
}
