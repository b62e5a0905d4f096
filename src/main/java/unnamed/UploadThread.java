/*
 * Sends bytes with the given headers through FileUploader.upload on its own thread. It then calls
 * the listener's fileUploadFinished with the url and the same byte array, passing a null error on
 * success or the caught exception on failure.
 */
package unnamed;

import java.util.Map;

public class UploadThread extends Thread
{
    public String url;
    public Map headers;
    public byte[] bytes;
    public UploadListener listener;

    public UploadThread(String url, Map headers, byte[] bytes, UploadListener listener)
    {
        this.url = url;
        this.headers = headers;
        this.bytes = bytes;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        try
        {
            FileUploader.upload(this.url, this.headers, this.bytes);
            // The bytes are handed back on both paths so the listener can tell which payload
            // finished.
            this.listener.fileUploadFinished(this.url, this.bytes, null);
        }
        catch (Exception e)
        {
            // This runs on the upload thread. An exception thrown by the success callback is also
            // caught and reported here.
            this.listener.fileUploadFinished(this.url, this.bytes, e);
        }
    }

    public String getUrl()
    {
        return this.url;
    }

    public byte[] getBytes()
    {
        return this.bytes;
    }

    public UploadListener getListener()
    {
        return this.listener;
    }
}
