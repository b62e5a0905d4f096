/*
 * Defines one completion notice carrying a file name, a byte array and any Throwable.
 */
package unnamed;

public interface UploadCallback {

    public void uploadFinished(String file, byte[] urls, Throwable ex);

}
