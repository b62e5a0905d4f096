/*
 * BridgeBase subclass with no members of its own, marked @AutoRegister.
 */
package unnamed;

@AutoRegister
public class ThirdPartyBridgeA extends BridgeBase {
}
