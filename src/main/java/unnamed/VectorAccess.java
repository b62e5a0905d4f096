/*
 * Three float components set together and read one at a time, plus one boolean flag.
 */
package unnamed;

public interface VectorAccess {
    void setVector(float x, float y, float z);
    float getX();
    float getY();
    float getZ();
    void setFlag(boolean value);
    boolean isFlag();
    
}
