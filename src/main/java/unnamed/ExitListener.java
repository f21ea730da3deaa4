/*
 * A single void method with no arguments, for the cancel path.
 */
package unnamed;

/** Told when the user cancels the rate/exit dialog, before the activity goes. */
public interface ExitListener {
    void onExit();
}
