package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import unnamed.ListBuilder;

/**
 * Stand-in for the ad SDK's internal immutable list (subtitles of a SourceRequest): a fixed copy
 * of the elements it was made with, compared and hashed as a list.
 */
public class zzgau extends AbstractList<Object> {
    private final List<Object> elements;

    public zzgau(List<?> elements) {
        this.elements = new ArrayList<>(elements);
    }

    public static ListBuilder zzi() {
        return new ListBuilder();
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
