package unnamed;

import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

/**
 * A {@link Runnable} to start work on a specific {@code workSpecId} in the given
 * {@link WorkManagerImpl}.
 */
public class StartWorkRunnable implements Runnable {

    /**
     * The fields are public and mutable, so any change made before run() is the one used.
     */
    public WorkManagerImpl mWorkManagerImpl;

    public String mWorkSpecId;

    public WorkerParameters.RuntimeExtras mRuntimeExtras;

    public StartWorkRunnable(
            WorkManagerImpl workManagerImpl,
            String workSpecId,
            WorkerParameters.RuntimeExtras runtimeExtras) {
        mWorkManagerImpl = workManagerImpl;
        mWorkSpecId = workSpecId;
        mRuntimeExtras = runtimeExtras;
    }

    @Override
    public void run() {
        // The processor is obtained from the work manager when the runnable runs, not when it is
        // constructed.
        mWorkManagerImpl.getProcessor().startWork(mWorkSpecId, mRuntimeExtras);
    }
}
