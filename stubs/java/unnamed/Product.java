package unnamed;

import java.util.Arrays;
import java.util.List;

/** Helper for the factory stand-ins: what a {@link ProductFactory} built, and of which parts. */
public class Product {
    public final ProductFactory maker;
    public final List<Object> parts;

    public Product(ProductFactory maker, Object[] parts) {
        this.maker = maker;
        this.parts = Arrays.asList(parts);
    }
}
