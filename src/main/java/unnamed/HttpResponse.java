/*
 * Holds a parsed response: status code, reason phrase, a header map and the body bytes. It stores
 * only values passed to the constructor and offers no setters.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpResponse {

    public int statusCode = 0;
    public String reason = null;
    public Map<String, String> headers = new LinkedHashMap<String, String>();
    public byte[] body = null;

    public HttpResponse(int statusCode, String reason, Map headers, byte[] body) {
        this.statusCode = statusCode;
        this.reason = reason;
        // Replaces the default LinkedHashMap with the caller's raw Map.
        this.headers = headers;
        this.body = body;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getReason() {
        return this.reason;
    }

    public Map getHeaders() {
        return this.headers;
    }

    public String getHeader(String key) {
        // An exact-key map lookup; it returns null when the header is absent.
        return this.headers.get(key);
    }

    public byte[] getBody() {
        return this.body;
    }

}
