/*
 * Reads JSON messages from stdin on a background daemon thread, passes objects and arrays to a
 * handler, and writes replies to stdout in the same framing. Each frame is a 4-byte length in
 * native byte order, followed by that many bytes of JSON. Reaching end of input, or any read or
 * handler failure, completes the shutdown future, and that releases waitForShutdown.
 */
package com.fenvivik.web_native_messaging_host;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ContainerNode;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.CompletableFuture;

public class StdioChannel implements CloseableChannel {

  private static final ObjectMapper MAPPER = new ObjectMapper();

  private final CompletableFuture<Void> shutdown = new CompletableFuture<>();
  private final Stdout stdout;
  private final Logger logger;

  public StdioChannel(Stdin stdin, Stdout stdout, MessageHandler handler, Logger logger) {
    this.stdout = stdout;
    this.logger = logger;
    Thread reader = new Thread(() -> read(stdin, handler));
    reader.setDaemon(true);
    reader.start();
  }

  private void read(Stdin stdin, MessageHandler handler) {
    try (CloseableStdinLease in = stdin.startLease()) {
      // The loop ends on clean end of input, when no prefix bytes arrive, or once close() has run;
      // shutdown is checked only between messages.
      for (byte[] length; (length = in.readNBytes(4)).length > 0 && !shutdown.isDone(); ) {
        // On a little-endian host, the bytes 02 00 00 00 give size 2; a partial prefix of 1 to 3
        // bytes makes getInt throw, and that is logged below.
        int size = ByteBuffer.wrap(length).order(ByteOrder.nativeOrder()).getInt();
        byte[] body = in.readNBytes(size);
        if (body.length < size) {
          throw new IOException("Message cut short");
        }
        var message = MAPPER.readTree(body);
        if (message instanceof ContainerNode) {
          handler.onMessage(this, (ContainerNode<?>) message);
        } else {
          logger.warn("Skipped a bare JSON scalar", null);
        }
      }
    } catch (Exception e) {
      logger.error("Cannot read or handle a message", e);
    }
    // This runs after both normal end and error, so waitForShutdown returns once the reader stops.
    close();
  }

  @Override
  public void sendMessage(ContainerNode<?> message) {
    try (CloseableStdoutLease out = stdout.startLease()) {
      byte[] body = MAPPER.writeValueAsBytes(message);
      // The writer uses the same native order as the reader, so echoed frames match the input byte
      // for byte.
      out.write(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(body.length).array());
      out.write(body);
    } catch (IOException e) {
      logger.error("Cannot send a message", e);
    }
  }

  @Override
  public void waitForShutdown() {
    shutdown.join();
  }

  @Override
  public void close() {
    shutdown.complete(null);
  }
}
