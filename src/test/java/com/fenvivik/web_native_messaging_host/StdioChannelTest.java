/*
 * Feeds two framed messages, an empty object and an empty array, through a redirected System.in,
 * and checks that the channel echoes them unchanged to System.out.
 */
package com.fenvivik.web_native_messaging_host;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

public class StdioChannelTest {

  @Test(timeout = 9000)
  public void echoesFramedMessages() {
    // 12 bytes hold two 4-byte prefixes and two 2-byte bodies.
    byte[] stdin = ByteBuffer.allocate(12).order(ByteOrder.nativeOrder())
        .putInt(2).put("{}".getBytes()).putInt(2).put("[]".getBytes()).array();
    ByteArrayOutputStream stdout = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(stdin));
    System.setOut(new PrintStream(stdout));
    // The handler sends each message straight back; the logger is a proxy that returns null for
    // every call.
    try (var channel = new StdioChannel(new SystemStdin(), new SystemStdout(),
        Channel::sendMessage, (Logger) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Logger.class}, (proxy, method, args) -> null))) {
      // This returns after the reader hits end of input and calls close.
      channel.waitForShutdown();
    }
    assertArrayEquals(stdin, stdout.toByteArray());
  }
}
