/*
 * StdinLease usable in try-with-resources, with close declaring no checked exception.
 */
package com.fenvivik.web_native_messaging_host;

public interface CloseableStdinLease extends StdinLease, AutoCloseable {

  @Override
  void close();
}
