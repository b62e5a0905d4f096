/*
 * Pairs an HttpRequest with the HttpCallback for its result, together with a cancellation flag.
 * HttpPipelineSender takes these from the connection and writes the request.
 */
package unnamed;

public class PendingRequest {

    public HttpRequest request = null;
    public HttpCallback callback = null;

    /**
     * Starts false; only setCancelled changes it.
     */
    public boolean cancelled = false;

    public PendingRequest(HttpRequest request, HttpCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public HttpRequest getRequest() {
        return request;
    }

    public HttpCallback getCallback() {
        return callback;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

}
