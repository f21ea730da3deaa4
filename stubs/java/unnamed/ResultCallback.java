package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Stand-in for the SDKs' callback of an asynchronous result. Its users take one form each:
 * onResult (ServiceCallbackAdapter) or onSuccess/onFailure (SuccessFailureListener); the form a
 * user does not take does nothing.
 */
public interface ResultCallback {
    default void onResult(Object result) {
    }

    default void onSuccess(@NullableDecl Object result) {
    }

    default void onFailure(Throwable cause) {
    }
}
