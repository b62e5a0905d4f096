/*
 * Sends a byte array as the body of an HTTP POST with the given headers, then reads the response
 * fully and discards it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Posts bytes to a URL with the given headers; an error status throws. */
public class FileUploader {
    public static void upload(String url, Map<?, ?> headers, byte[] bytes) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Keys and values go through String.valueOf, so a null one becomes the text "null".
        headers.forEach((key, value) -> connection.setRequestProperty(String.valueOf(key), String.valueOf(value)));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(bytes);
        }
        // getInputStream throws an IOException on an error status, so a failed upload reaches the
        // caller.
        try (InputStream in = connection.getInputStream()) {
            in.readAllBytes();
        }
    }
}
