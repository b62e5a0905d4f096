/*
 * Closable handle that maps one byte array to another through transform.
 */
package unnamed;

public interface ByteTransform extends ResourceHandle
{
    byte[] transform(byte[] bytes);
}
