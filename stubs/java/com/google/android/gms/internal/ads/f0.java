package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the builder of the ad SDK's immutable list ({@link zzgaz}): g adds an element, f
 * adds all of some, h builds the unmodifiable list.
 */
public final class f0 {
    private final List<Object> elements;

    f0(int expectedSize) {
        elements = new ArrayList<>(expectedSize);
    }

    public f0 g(Object element) {
        elements.add(element);
        return this;
    }

    public f0 f(Iterable<?> more) {
        for (Object element : more) {
            elements.add(element);
        }
        return this;
    }

    public List<Object> h() {
        return Collections.unmodifiableList(new ArrayList<>(elements));
    }
}
