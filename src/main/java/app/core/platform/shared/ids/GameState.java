/*
 * A process-wide mutable login flag, which HWSDK reads before touching the float window.
 */
package app.core.platform.shared.ids;

public class GameState {
    public static boolean loggedIn = false;
}
