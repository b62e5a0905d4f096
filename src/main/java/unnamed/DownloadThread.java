/*
 * Fetches the bytes at url through ResourceLoader.download, using the game's proxy, on its own
 * thread. It then reports to the listener with the bytes and a null error, or with null bytes and
 * the caught exception.
 */
package unnamed;

public class DownloadThread extends Thread
{
    public String url = null;
    public UploadCallback listener = null;

    public DownloadThread(String url, UploadCallback listener)
    {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        try
        {
            byte[] bytes = ResourceLoader.download(this.url, Minecraft.getInstance().getProxy());
            this.listener.uploadFinished(this.url, bytes, null);
        }
        catch (Exception e)
        {
            // The callback runs on this download thread. An exception thrown by the success
            // callback also lands here.
            this.listener.uploadFinished(this.url, null, e);
        }
    }

    public String getUrl()
    {
        return this.url;
    }

    public UploadCallback getListener()
    {
        return this.listener;
    }
}
