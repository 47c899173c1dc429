/*
 * Adapts one of two readers to ByteSource, chosen by the kind set in the constructor. Kind 0 wraps
 * another ByteSource and brackets each read and close with the watchdog's enter and exit. It turns
 * an IOException into the watchdog's timeout exception when the watchdog reports a timeout. Kind 1
 * wraps an InputStream, checks the IoTimeout, then copies bytes straight into a writable segment
 * of the sink. owner and delegate hold different types for each kind, so every method casts them
 * by kind.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class WrappingSource implements ByteSource {
    /**
     * Set only by the constructors to 0 or 1, and the switches treat any value other than 0 as the
     * stream case.
     */
    public final int kind;
    /**
     * The watchdog for kind 0, the InputStream for kind 1.
     */
    public final Object owner;
    /**
     * The wrapped ByteSource for kind 0, the IoTimeout for kind 1.
     */
    public final Object delegate;

    public WrappingSource(IoTimeout timeout, InputStream stream) {
        this.kind = 1;
        this.delegate = timeout;
        this.owner = stream;
    }

    public WrappingSource(WatchdogTimeout watchdog, ByteSource source) {
        this.kind = 0;
        this.owner = watchdog;
        this.delegate = source;
    }

    @Override
    public void close() {
        try {
            switch (kind) {
                case 0:
                    ((WatchdogTimeout) owner).enter();
                    try {
                        try {
                            ((ByteSource) delegate).close();
                        } catch (IOException e) {
                            WatchdogTimeout watchdog = (WatchdogTimeout) owner;
                            throw watchdog.hasTimedOut() ? watchdog.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        ((WatchdogTimeout) owner).exit(false);
                        // Any failure, including the translated exception, runs exit(false) and
                        // rethrows, while success runs exit(true) below. So after enter, exit runs
                        // once on each path.
                        throw th;
                    }
                    ((WatchdogTimeout) owner).exit(true);
                    return;
                default:
                    ((InputStream) owner).close();
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions pass through sneakyThrow unchanged, since close declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public long read(SegmentBuffer sink, long byteCount) {
        try {
            switch (kind) {
                case 0: {
                    WatchdogTimeout watchdog = (WatchdogTimeout) owner;
                    watchdog.enter();
                    long read;
                    try {
                        try {
                            read = ((ByteSource) delegate).read(sink, byteCount);
                        } catch (IOException e) {
                            // The timeout is checked only on failure. An IOException raised after
                            // the watchdog expired is replaced by the watchdog's own exception.
                            throw watchdog.hasTimedOut() ? watchdog.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        watchdog.exit(false);
                        throw th;
                    }
                    watchdog.exit(true);
                    return read;
                }
                default: {
                    long result = 0;
                    // Negative counts are rejected, and zero returns 0 without touching the
                    // timeout or the stream.
                    if (byteCount < 0) {
                        throw new IllegalArgumentException("byteCount < 0: " + byteCount);
                    }
                    if (byteCount != 0) {
                        try {
                            ((IoTimeout) delegate).throwIfReached();
                            BufferSegment segment = sink.writableSegment(1);
                            // Reads at most byteCount or the room left before 8192, whichever is
                            // smaller. Example: byteCount 10000 with limit 8000 reads at most 192
                            // bytes.
                            int read = ((InputStream) owner).read(segment.data, segment.limit, (int) Math.min(byteCount, 8192 - segment.limit));
                            // End of stream returns -1 and leaves the sink unchanged. Otherwise
                            // the segment limit and the sink size grow by the same count, which
                            // keeps them in step.
                            if (read == -1) {
                                result = -1;
                            } else {
                                segment.limit += read;
                                sink.size += read;
                                result = read;
                            }
                        } catch (AssertionError e) {
                            // An AssertionError that SocketErrors classifies as an I/O failure is
                            // rethrown as IOException. Other AssertionErrors propagate as they
                            // are.
                            if (SocketErrors.isIoFailure(e)) {
                                throw new IOException(e);
                            }
                            throw e;
                        }
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public IoTimeout timeout() {
        // Returns the watchdog or the IoTimeout, whichever this kind holds.
        switch (kind) {
            case 0:
                return (WatchdogTimeout) owner;
            default:
                return (IoTimeout) delegate;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "AsyncTimeout.source(" + (ByteSource) delegate + ")";
            default:
                return "source(" + (InputStream) owner + ")";
        }
    }

    // Rethrows checked exceptions from methods that do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. The declared
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
