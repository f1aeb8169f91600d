/*
 * Turns a callback that writes into an OutputStream into an InputStream. The callback runs on its
 * own thread against a PipedOutputStream connected to the returned stream's PipedInputStream. The
 * returned FilterInputStream and that writer thread share three things: an AtomicReference holding
 * the latest error, an initialized latch that lets toInputStream return only once the pipe is
 * connected, and a finished latch that lets close wait until the writer has closed its end. Every
 * read and close checks the shared error after delegating, so a writer failure surfaces on the
 * reading side as an IOException. The nested classes are standalone mains that print how the pipe,
 * Class.isAssignableFrom and try-with-resources on a null resource behave.
 */
package com.github.evveza.ontapi.tmp;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.UncheckedIOException;
import java.nio.file.AccessDeniedException;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;

public class Debug_ToInputStream {

    /**
     * A consumer whose accept may throw the checked type T; toInputStream fixes T to IOException
     * so the writing lambda can call OutputStream methods directly.
     */
    interface ConsumerWithThrowable<X, T extends Throwable> {
        void accept(X item) throws T;
    }

    /**
     * Converts a function that writes into an {@code OutputStream} into an {@code InputStream}.
     * <p>
     * Note that a {@code PipedOutputStream} cannot be in the same thread as its
     * {@code PipedInputStream}, so the writing function is run in a separate thread.
     * Errors raised while writing are rethrown on reading or closing the returned stream.
     *
     * @param fn {@link ConsumerWithThrowable} that writes into the given {@code OutputStream}
     * @return InputStream
     */
    public static InputStream toInputStream(ConsumerWithThrowable<OutputStream, IOException> fn) {
        Objects.requireNonNull(fn);

        final AtomicReference<Exception> error = new AtomicReference<>();
        // The pipe holds at most 8192 bytes, so the writer blocks once this much is unread and
        // resumes only as the reader drains it.
        final PipedInputStream in = new PipedInputStream(8192);
        // initialized is counted down once the writer thread has tried to connect, and finished
        // once that thread is done with the pipe.
        final CountDownLatch initialized = new CountDownLatch(1);
        final CountDownLatch finished = new CountDownLatch(1);

        FilterInputStream res = new FilterInputStream(in) {
            @Override
            public int read() throws IOException {
                int res = -1;
                // A read failure is recorded rather than thrown here, so testError below can throw
                // the combined error; once any error is recorded, every later read throws, even
                // one that has just received data.
                try {
                    res = super.read();
                } catch (IOException e) {
                    putError(error, e);
                }
                testError(error);
                return res;
            }

            @Override
            public int read(@Nonnull byte[] b) throws IOException {
                int res = -1;
                try {
                    res = super.read(b);
                } catch (IOException e) {
                    putError(error, e);
                }
                testError(error);
                return res;
            }

            @Override
            public int read(@Nonnull byte[] b, int off, int len) throws IOException {
                int res = -1;
                try {
                    res = super.read(b, off, len);
                } catch (IOException e) {
                    putError(error, e);
                }
                testError(error);
                return res;
            }

            @Override
            public void close() throws IOException {
                try {
                    super.close();
                    // Closing the reader side first makes a writer still blocked in write get an
                    // IOException from the closed pipe, which ends fn so that finished is counted
                    // down and this await returns; that writer error is then rethrown by
                    // testError.
                    finished.await();
                } catch (Exception e) {
                    putError(error, e);
                }
                testError(error);
            }
        };
        Thread thread = new Thread(() -> {
            PipedOutputStream out;
            try {
                // The pipe is connected on the writer thread; the finally below counts initialized
                // down even if connecting fails, so toInputStream never waits forever.
                out = new PipedOutputStream(in);
            } catch (IOException e) {
                putError(error, e);
                // Without this countDown a later close would block forever in finished.await().
                finished.countDown();
                return;
            } finally {
                initialized.countDown();
            }
            try {
                // fn runs on this thread; a RuntimeException it throws is recorded like an
                // IOException.
                fn.accept(out);
            } catch (Exception e) {
                putError(error, e);
            } finally {
                try {
                    // Closing the write end is what lets the reader see end of stream (-1) after
                    // the last byte.
                    out.close();
                } catch (Exception e) {
                    putError(error, e);
                }
                // Counted down last, so close observes any error from out.close as well as from
                // fn.
                finished.countDown();
            }
        });
        thread.start();
        try {
            // Waiting here ensures the pipe is connected before the caller reads; reading an
            // unconnected PipedInputStream would fail.
            initialized.await();
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the stream is returned even though the pipe may
            // not be connected yet.
            Thread.currentThread().interrupt();
        }
        return res;
    }

    /**
     * The newest error becomes the stored one and carries the previous one as suppressed. For
     * example, fn throws A and then out.close throws B, so B is stored with A suppressed. The
     * identity check is needed because addSuppressed rejects self-suppression.
     */
    private static void putError(AtomicReference<Exception> errors, Exception ex) {
        errors.getAndAccumulate(ex, (prev, next) -> {
            if (prev != null && prev != next) {
                next.addSuppressed(prev);
            }
            return next;
        });
    }

    /**
     * The stored error is never cleared, so after the first failure every call that checks it
     * throws again. An UncheckedIOException is unwrapped to its IOException cause, an IOException
     * is thrown as is, and anything else is wrapped.
     */
    private static void testError(AtomicReference<Exception> errors) throws IOException {
        Exception e = errors.get();
        if (e == null) return;
        if (e instanceof UncheckedIOException) throw ((UncheckedIOException) e).getCause();
        if (e instanceof IOException) throw (IOException) e;
        throw new IOException("Can't convert out->in", e);
    }

    /**
     * The writer loops forever. After about 8192 bytes it blocks on the full pipe, and after five
     * seconds the main thread reads one byte, printing 12. The writer thread is not a daemon, so
     * the JVM keeps running after main returns.
     */
    public static class EndlessWriter {

        public static void main(String... args) throws IOException, InterruptedException {
            System.out.println("BeginInit");
            InputStream in = toInputStream(op -> {
                System.out.println("DO WRITE");
                while (true) {
                    System.out.println("E");
                    op.write(12);
                }
            });
            System.out.println("EndInit");
            Thread.sleep(5000);
            System.out.println("READ");
            System.out.println(in.read());
        }
    }
    /**
     * Shows how a writer exception reaches the reader. Depending on timing, read either returns 12
     * or already throws IOException XXX; if it returns, close waits for the writer and throws XXX.
     * Either way "END" is not printed.
     */
    public static class WriterError {

        public static void main(String... args) throws IOException {
            System.out.println("BeginInit");

            // A writer that writes nothing: close waits for its thread to finish and returns
            // normally.
            toInputStream(x -> {}).close();

            System.out.println("-----------");

            InputStream in = toInputStream(op -> {
                System.out.println("DO WRITE");
                op.write(12);
                throw new IOException("XXX");
            });
            System.out.println("EndInit");
            System.out.println(in.read());
            in.close();
            System.out.println("END");
        }
    }

    /**
     * Prints true, true, true, false, false; AccessDeniedException counts as an IOException
     * through its superclass chain.
     */
    public static class IsAssignableFrom {

        public static void main(String... args) {
            System.out.println(Exception.class.isAssignableFrom(IOException.class));
            System.out.println(IOException.class.isAssignableFrom(IOException.class));
            System.out.println(IOException.class.isAssignableFrom(AccessDeniedException.class));
            System.out.println(IOException.class.isAssignableFrom(Exception.class));
            System.out.println(IOException.class.isAssignableFrom(String.class));
        }
    }

    /**
     * Try-with-resources skips close for a null resource, so this prints null without a
     * NullPointerException.
     */
    public static class NullResource {

        public static void main(String... args) throws IOException {
            try (InputStream in = getInputStream().orElse(null)) {
                System.out.println(in);
            }
        }

        public static Optional<InputStream> getInputStream() {
            return Optional.empty();
        }
    }


}
