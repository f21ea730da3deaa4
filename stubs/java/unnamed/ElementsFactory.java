package unnamed;

import java.util.Collections;

/** Helper for the factory stand-ins whose product joins a set as a collection: a set of one. */
public abstract class ElementsFactory extends ProductFactory {
    protected ElementsFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        return Collections.singleton(super.get());
    }
}
