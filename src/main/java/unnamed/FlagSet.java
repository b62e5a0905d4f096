/*
 * Three boolean flags with getters and setters, plus indexed VectorAccess lookup.
 */
package unnamed;

public interface FlagSet {
    boolean isFlagA();
    void setFlagA(boolean value);
    boolean isFlagB();
    void setFlagB(boolean value);
    boolean isFlagC();
    void setFlagC(boolean value);
    VectorAccess getVector(int index);
}
