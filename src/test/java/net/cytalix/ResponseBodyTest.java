/*
 * Checks ResponseBody's two factories. fromBytes reports the array's length and streams the same
 * bytes back; fromSource passes close through to the given source and rejects a null source with a
 * NullPointerException.
 */
package net.cytalix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import org.junit.Test;

public class ResponseBodyTest {
    @Test
    public void fromBytesGivesLengthAndReadsBytesBack() throws Exception {
        byte[] content = {1, 2, 3, 4, 5};
        ResponseBody body = ResponseBody.fromBytes(null, content);
        assertEquals(5, body.contentLength());
        assertArrayEquals(content, body.byteStream().readAllBytes());
    }

    @Test
    public void closeClosesTheSource() {
        // A one-element array lets the anonymous source record its close from inside the inner
        // class.
        boolean[] closed = {false};
        BufferedSource source = Okio.buffer(new ForwardingSource(new Buffer()) {
            @Override
            public void close() {
                closed[0] = true;
            }
        });
        // A null media type and a length of 0 are passed, since only the close is checked.
        ResponseBody.fromSource(null, 0, source).close();
        assertTrue(closed[0]);
    }

    @Test
    public void fromSourceRejectsNullSource() {
        assertThrows(NullPointerException.class, () -> ResponseBody.fromSource(null, 0, null));
    }
}
