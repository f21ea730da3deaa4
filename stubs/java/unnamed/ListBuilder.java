package unnamed;

import com.google.android.gms.internal.ads.zzgau;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's builder of its internal immutable list: builds a fixed copy. */
public final class ListBuilder {
    private final List<Object> elements = new ArrayList<>();

    public ListBuilder add(Object element) {
        elements.add(element);
        return this;
    }

    public List build() {
        return new zzgau(elements);
    }
}
