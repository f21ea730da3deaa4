/*
 * Node that carries only a fixed size. It passes null to the Node constructor, reports the size
 * given at construction, and answers insert, slice and both remove calls by returning itself
 * unchanged, so those operations never yield a different node.
 */
package unnamed;

import java.util.Comparator;

public final class SizedEmptyNode extends Node {

    public final int size;

    public SizedEmptyNode(final int size) {
        super(null);
        this.size = size;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Node insert(final Object key, final Object value, final Comparator comparator) {
        return this;
    }

    @Override
    public final Node slice(final int offset, final int newSize) {
        return this;
    }

    @Override
    public final Node removeLeft(final boolean red,
                                 final boolean currentRed) {
        return this;
    }

    @Override
    public final Node removeRight(final boolean red,
                                  final boolean newRed) {
        return this;
    }
}
