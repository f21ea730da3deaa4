/*
 * Abstract Closeable base whose static factory builds a new DefaultCloseable on every call.
 */
package unnamed;

import java.io.Closeable;

public abstract class AutoCloseableHelper implements Closeable {

    public static DefaultCloseable create() {
        return new DefaultCloseable();
    }

}
