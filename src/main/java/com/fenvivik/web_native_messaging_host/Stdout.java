/*
 * Hands out closeable StdoutLease objects through startLease, suited to try-with-resources.
 */
package com.fenvivik.web_native_messaging_host;

public interface Stdout {

  CloseableStdoutLease startLease();
}
