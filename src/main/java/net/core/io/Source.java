package net.core.io;

import java.io.Closeable;
import java.io.InputStream;

/**
 * Bytes that can be read once.
 */
public interface Source extends Closeable {
    InputStream inputStream();
}
