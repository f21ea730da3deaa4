/*
 * One method with no arguments and no result.
 */
package unnamed;

/** The activity the rate/exit dialog closes: told once the user has left the dialog to exit. */
public interface ExitCallback {
    void onExitConfirmed();
}
