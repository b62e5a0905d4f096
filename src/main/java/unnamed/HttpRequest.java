/*
 * Holds everything HttpPipelineSender needs to address and serialise one request: target host,
 * port and proxy, the request line parts, headers and an optional body. Fields are public and are
 * returned without copying, so changes by a caller show up in later writes. retryCount is the only
 * value that is set after construction.
 */
package unnamed;

import java.net.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {

    public String host = null;
    public int port = 0;
    /**
     * NO_PROXY and the empty LinkedHashMap are only defaults, because the constructor always
     * overwrites proxy and headers.
     */
    public Proxy proxy = Proxy.NO_PROXY;
    public String method = null;
    public String path = null;
    public String version = null;
    public Map<String, String> headers = new LinkedHashMap<String, String>();
    public byte[] body = null;
    /**
     * Starts at 0 and is not a constructor argument; only setRetryCount changes it.
     */
    public int retryCount = 0;

    /**
     * Values for method and version; writeRequest copies them verbatim into the request line.
     */
    public static String METHOD_GET = "GET";
    public static String METHOD_HEAD = "HEAD";
    public static String METHOD_POST = "POST";
    public static String VERSION_1_0 = "HTTP/1.0";
    public static String VERSION_1_1 = "HTTP/1.1";

    public HttpRequest(String host, int port, Proxy proxy, String method, String path, String version,
                       Map<String, String> headers, byte[] body) {
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        this.method = method;
        this.path = path;
        this.version = version;
        // Keeps the caller's map itself, so header order on the wire is whatever that map
        // iterates.
        this.headers = headers;
        // A null body means that nothing follows the blank line that ends the headers.
        this.body = body;
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    public String getMethod() {
        return this.method;
    }

    public String getPath() {
        return this.path;
    }

    public String getVersion() {
        return this.version;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public byte[] getBody() {
        return this.body;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public Proxy getProxy() {
        return this.proxy;
    }

}
