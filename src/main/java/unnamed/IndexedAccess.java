/*
 * Single method returning a Vector3Access for a given int index.
 */
package unnamed;

public interface IndexedAccess {
    Vector3Access getVector3(int index);
}
