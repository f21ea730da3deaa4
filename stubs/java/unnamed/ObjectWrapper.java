package unnamed;

/**
 * Stand-in for the SDKs' object wrapper: the local binder that carries an object (a context,
 * a view, an intent) to the other side of a binder call.
 */
public final class ObjectWrapper extends IObjectWrapper.Stub {
    public final Object object;

    public ObjectWrapper(Object object) {
        this.object = object;
    }
}
