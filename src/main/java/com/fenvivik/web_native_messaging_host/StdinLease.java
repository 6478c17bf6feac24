/*
 * Read operations on leased input, with the same signatures as InputStream's readNBytes, available
 * and read.
 */
package com.fenvivik.web_native_messaging_host;

import java.io.IOException;

public interface StdinLease {

  byte[] readNBytes(int length) throws IOException;

  int available() throws IOException;

  int read() throws IOException;

  int read(byte[] b, int off, int len) throws IOException;
}
