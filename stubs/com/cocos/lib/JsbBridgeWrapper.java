package com.cocos.lib;

/**
 * Stand-in for the Cocos engine's JsbBridgeWrapper singleton.
 */
public class JsbBridgeWrapper {
    private static final JsbBridgeWrapper instance = new JsbBridgeWrapper();

    public static JsbBridgeWrapper getInstance() {
        return instance;
    }
}
