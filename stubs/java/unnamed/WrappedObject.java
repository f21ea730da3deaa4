package unnamed;

/**
 * Stand-in for the SDKs' dynamic object wrapper under the name the mediation adapter uses: every
 * IObjectWrapper is one, and IObjectWrapper.Stub serves both names.
 */
public interface WrappedObject extends IObjectWrapper {
}
