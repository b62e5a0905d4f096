/*
 * Callback that receives one chat string.
 */
package unnamed;

public interface StringListener {
	
	void onChat(String s);
}
