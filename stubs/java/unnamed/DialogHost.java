package unnamed;

/** Stand-in for the ad SDK's owner of ErrorDialogRunnable; the runnable reads nothing of it. */
public interface DialogHost {
}
