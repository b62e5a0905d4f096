/*
 * Three float components, set together and read one at a time.
 */
package unnamed;

public interface Vector3Access {
    void setVector(float x, float y, float z);
    float getX();
    float getY();
    float getZ();
    
}
