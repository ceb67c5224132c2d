/*
 * A single-method callback that hands a response string to its implementer.
 */
package app.oaid;

public interface ResponseCallback {
    void onResponse(String response);
}
