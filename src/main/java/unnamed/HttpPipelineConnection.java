package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * One pipelined HTTP connection: the server it goes to, the requests queued for its sender, the requests sent, the
 * socket once open.
 */
public class HttpPipelineConnection {
    private final String host;
    private final int port;
    private final Proxy proxy;
    private final BlockingQueue<PendingRequest> queued = new LinkedBlockingQueue<>();
    public final List<PendingRequest> sent = new CopyOnWriteArrayList<>();
    private Socket socket;
    public volatile Exception failure;

    public HttpPipelineConnection(String host, int port, Proxy proxy) {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
    }

    public void addRequest(PendingRequest request) {
        queued.add(request);
    }

    public PendingRequest takeRequest() throws InterruptedException {
        return queued.take();
    }

    public void requestSent(PendingRequest request) {
        sent.add(request);
    }

    /** The sender stopped: the socket is closed and the request it was sending, if any, told. */
    public void sendFailed(PendingRequest request, Exception ex) {
        failure = ex;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        if (request != null) {
            request.getCallback().failed(request.getRequest(), ex);
        }
    }

    public void setSocket(Socket socket) {
        this.socket = socket;
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public Proxy getProxy() {
        return proxy;
    }
}
