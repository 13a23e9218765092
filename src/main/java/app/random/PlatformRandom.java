/*
 * Supplies the calling thread's ThreadLocalRandom as this BaseRandom's source, passing it through
 * a non-null check before returning it.
 */
package app.random;

import checks.NullChecks;

import randombase.BaseRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class PlatformRandom extends BaseRandom {
                @Override
                public final Random getRandom() {
                ThreadLocalRandom current = ThreadLocalRandom.current();
                NullChecks.checkNotNull(current, "current()");
                return current;
            }
}
