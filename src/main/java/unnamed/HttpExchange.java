/*
 * Splits an exchange into request steps (headers, a body sink for a given content length, flush
 * and finish), response steps (headers, then the body for a built response) and cancellation.
 */
package unnamed;

import java.io.IOException;

/**
 * Writes one HTTP request and reads its response.
 */
public interface HttpExchange {
    BodySink createRequestBody(HttpRequest request, long contentLength);

    void writeRequestHeaders(HttpRequest request) throws IOException;

    void flushRequestBody() throws IOException;

    void finishRequest() throws IOException;

    HttpResponse.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    HttpResponseBody execute(HttpResponse userResponse) throws IOException;

    void cancel();
}
