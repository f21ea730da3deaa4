package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Stand-in for the ad SDK's callback of an asynchronous result. Shared type (issue 9 adds
 * onResult): here the members SuccessFailureListener implements.
 */
public interface ResultCallback {
    void onSuccess(@NullableDecl Object result);

    void onFailure(Throwable cause);
}
