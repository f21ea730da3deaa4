/*
 * On success, calls onComplete on the owner's listener and disregards the Boolean value.
 */
package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SuccessFailureListener implements ResultCallback {
    public final CompletionOwner owner;

    public SuccessFailureListener(CompletionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(@NullableDecl Object result) {
        // The result must be null or a Boolean; otherwise this cast throws ClassCastException
        // before onComplete runs.
        Boolean value = (Boolean) result;
        CompletionOwner.getListener(owner).onComplete();
    }

    @Override
    public final void onFailure(Throwable cause) {
    }
}
