/*
 * Checks by identity that PlatformRandom's getRandom returns the calling thread's own
 * ThreadLocalRandom.
 */
package app.random;

import static org.junit.Assert.assertSame;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;

public class PlatformRandomTest {

    @Test
    public void givesTheCallingThreadsRandom() {
        assertSame(ThreadLocalRandom.current(), new PlatformRandom().getRandom());
    }
}
