/*
 * Runs a background thread that opens a socket for a shared HttpPipelineConnection and then writes
 * that connection's queued requests onto it one after another. Each pass takes the next
 * PendingRequest, serialises it with writeRequest, and reports it through requestSent. connect
 * must finish before the loop starts, because the output stream being written belongs to the
 * socket it stores.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public class HttpPipelineSender extends Thread {

    public HttpPipelineConnection connection = null;

    public static String CRLF = "\r\n";
    public static Charset ASCII_CHARSET = StandardCharsets.US_ASCII;

    public HttpPipelineSender(HttpPipelineConnection connection) {
        super("HttpPipelineSender");
        this.connection = connection;
    }

    @Override
    public void run() {
        // Declared outside the try so the catch can hand the request in flight to sendFailed; if
        // connect throws, it is still null when reported.
        PendingRequest pendingRequest = null;
        try {
            connect();
            // interrupted() also clears the thread's interrupt flag; an InterruptedException from
            // the loop body ends the thread without any failure report.
            while (!interrupted()) {
                pendingRequest = connection.takeRequest();
                HttpRequest request = pendingRequest.getRequest();
                writeRequest(request, connection.getOutputStream());
                connection.requestSent(pendingRequest);
            }
        } catch (InterruptedException ex) {
        } catch (Exception ex) {
            // Any other exception ends the loop for good, so later queued requests are not written
            // by this thread.
            connection.sendFailed(pendingRequest, ex);
        }
    }

    public void connect() throws IOException {
        String host = connection.getHost();
        int port = connection.getPort();
        Proxy proxy = connection.getProxy();

        Socket socket = new Socket(proxy);
        SocketAddress socketAddress = new InetSocketAddress(host, port);
        // Connects through the connection's proxy with a 5000 ms timeout; InetSocketAddress
        // resolves the host name first.
        socket.connect(socketAddress, 5000);
        connection.setSocket(socket);
    }

    public void writeRequest(HttpRequest request, OutputStream outputStream) throws IOException {
        // Builds the request line, e.g. "GET /index.html HTTP/1.1\r\n".
        String first = request.getMethod() + " " + request.getPath() + " " + request.getVersion() + CRLF;
        writeString(outputStream, first);

        // Writes one "Name: value" line per entry, in the map's iteration order.
        for (Iterator iterator = request.getHeaders().keySet().iterator(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            String hd = key + ": " + request.getHeaders().get(key) + CRLF;
            writeString(outputStream, hd);
        }

        // An empty line ends the header block; the body, if any, follows it.
        writeString(outputStream, CRLF);
        if (request.getBody() != null) {
            outputStream.write(request.getBody());
        }
    }

    public void writeString(OutputStream out, String s) throws IOException {
        // US-ASCII encoding, so String.getBytes turns any non-ASCII character into '?'.
        byte[] bytes = s.getBytes(ASCII_CHARSET);
        out.write(bytes);
    }

}
