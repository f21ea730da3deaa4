package unnamed;

import java.util.Comparator;

/**
 * Stand-in for the collection library's persistent tree node: a key and the operations that
 * return the node standing after them.
 */
public abstract class Node {
    public final Object key;

    protected Node(Object key) {
        this.key = key;
    }

    public abstract int size();

    public abstract Node insert(Object key, Object value, Comparator comparator);

    public abstract Node slice(int offset, int newSize);

    public abstract Node removeLeft(boolean red, boolean currentRed);

    public abstract Node removeRight(boolean red, boolean newRed);
}
