/*
 * Named task that cancels one HTTP/2 stream on its connection: it passes the stream id with the
 * CANCEL code to connection.Y.y, then removes that id from connection.a0.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class StreamCancelTask extends NamedTask {
        public final okhttp3.internal.http2.j connection;
        public final int streamId;

        public StreamCancelTask(okhttp3.internal.http2.j connection, String format, Object[] args, int streamId, List responseHeaderFields, boolean inFinished) {
        super(format, args);
        this.connection = connection;
        this.streamId = streamId;
    }

    @Override
    public void cancel() {
        // A null connection.Q throws NullPointerException here, before anything is passed for the
        // stream.
        Objects.requireNonNull(this.connection.Q);
        try {
            this.connection.Y.y(this.streamId, okhttp3.internal.http2.a.CANCEL);
            // The removal is done while holding the connection's own lock.
            synchronized(this.connection) {
                this.connection.a0.remove(this.streamId);
            }
        } catch (IOException e) {
        }

    }
}
