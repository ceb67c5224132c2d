package net.core.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * A source over bytes held in memory.
 */
public class Buffer implements Source {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public Buffer write(byte[] data) {
        bytes.write(data, 0, data.length);
        return this;
    }

    @Override
    public InputStream inputStream() {
        return new ByteArrayInputStream(bytes.toByteArray());
    }

    @Override
    public void close() {
    }
}
