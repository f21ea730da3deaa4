package unnamed;

/** The null checks ConsentHelper makes on parameters, values and not yet set properties. */
public final class Preconditions {

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null)
            throw new NullPointerException("Parameter " + name + " must not be null");
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null)
            throw new NullPointerException(expression + " must not be null");
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        throw new IllegalStateException("Property " + name + " has not been initialized");
    }
}
