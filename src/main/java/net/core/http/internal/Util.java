package net.core.http.internal;

import java.io.Closeable;

public final class Util {
    /**
     * Closes closeable, ignoring any checked exception. Does nothing if closeable is null.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
}
