/*
 * Accessor contract over an Owner type T: a flag, a counter, three indexed int tables with
 * setters, mode, offset, width and height, a locked check, and whole-text and per-line string
 * access.
 */
package unnamed;

public interface TextSignalAccess<T extends Owner> extends Accessor<T> {
    boolean isFlagged();
    void setFlagged(boolean flagged);
    int getCounter();
    void setCounter(int counter);
    int getIndexedA(int index);
    void setIndexedA(int index, int valueIndex);
    int getIndexedB(int index);
    void setIndexedB(int index, int valueIndex);
    int getIndexedC(int index);
    void setIndexedC(int index, int valueIndex);
    int getMode();
    void setMode(int mode);
    int getOffset();
    void setOffset(int offset);
    int getWidth();
    void setWidth(int width);
    int getHeight();
    void setHeight(int height);
    String getText();
    boolean isLocked();
    void setText(String valueIndex);
    String getLine(int lineIndex);
    void setLine(int lineIndex, String line);
}
