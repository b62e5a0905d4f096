/*
 * Empty marker interface that ConfigHolder extends; it declares no members.
 */
package unnamed;

public interface ConfigBase {

}
