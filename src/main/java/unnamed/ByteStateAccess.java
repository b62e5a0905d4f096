/*
 * Accessor contract for six named byte fields, an indexed byte setter and int getter, an active
 * flag, a name and a title, plus FlagSet and IndexedAccess views.
 */
package unnamed;

public interface ByteStateAccess {
    void setByteA(byte flags);
    byte getByteA();
    void setByteB(byte flags);
    byte getByteB();
    void setByteC(byte flags);
    byte getByteC();
    void setByteD(byte flags);
    byte getByteD();
    void setByteE(byte flags);
    byte getByteE();
    void setByteF(byte flags);
    byte getByteF();
    void setByteAt(int index, byte value);
    int getIntAt(int index);
    void setActive(boolean active);
    boolean isActive();
    FlagSet getFlags();
    IndexedAccess getIndexed();
    void setName(String name);
    String getTitle();
}
