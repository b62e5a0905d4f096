/*
 * Closable handle that turns byte arrays through process and finish and reports a block size.
 */
package unnamed;

public interface BlockCipher extends ResourceHandle
{
    byte[] process(byte[] bytes);
    byte[] finish();

    int getBlockSize();
}
