package unnamed;

/** Told when a pipelined HTTP request could not be sent. */
public interface HttpCallback {
    void failed(HttpRequest request, Exception ex);
}
