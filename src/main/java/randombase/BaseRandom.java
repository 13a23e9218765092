/*
 * Abstract supplier of a Random; each subclass decides which instance getRandom returns.
 */
package randombase;

import java.util.Random;

/**
 * A source of the Random instance that callers should use.
 */
public abstract class BaseRandom {
    public abstract Random getRandom();
}
