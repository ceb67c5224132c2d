package app.helper;

/**
 * Receives the messages that native code sends to the script.
 */
public interface ResultListener {
    /**
     * HWSDK passes "CocosCallBack" as functionName and a buildMessageJson string as data.
     */
    void onResult(String functionName, String data);
}
