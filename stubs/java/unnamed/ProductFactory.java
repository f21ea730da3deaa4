package unnamed;

import java.util.function.Function;

/**
 * Helper for the stand-ins of the ad SDK's generated factories (the *ProviderFactory,
 * *HolderFactory ... classes): each get() asks its provider inputs for their objects at that time
 * and builds a new product of them; other inputs go in as they are.
 */
public abstract class ProductFactory implements ContextProvider {
    private final Function<Object[], ?> make;
    private final Object[] inputs;

    /** A factory of plain {@link Product}s. */
    protected ProductFactory(Object... inputs) {
        this(null, inputs);
    }

    /** A factory whose product make builds from the parts. */
    protected ProductFactory(Function<Object[], ?> make, Object... inputs) {
        this.make = make;
        this.inputs = inputs;
    }

    @Override
    public Object get() {
        Object[] parts = new Object[inputs.length];
        for (int i = 0; i < parts.length; i++) {
            Object input = inputs[i];
            parts[i] = input instanceof ContextProvider ? ((ContextProvider) input).get() : input;
        }
        return make == null ? new Product(this, parts) : make.apply(parts);
    }
}
