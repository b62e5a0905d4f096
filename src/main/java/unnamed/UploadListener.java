/*
 * Defines one completion notice carrying a file name, a byte array and any Throwable.
 */
package unnamed;

public interface UploadListener {

    public void fileUploadFinished(String file, byte[] urls, Throwable ex);

}
