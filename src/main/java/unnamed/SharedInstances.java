/*
 * Holds one SharedData, created at class load, in a final static field.
 */
package unnamed;

public class SharedInstances {

    public static final SharedData sharedInstance = new SharedData();

}
