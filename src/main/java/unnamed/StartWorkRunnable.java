package unnamed;

import androidx.work.WorkerParameters;

/**
 * A {@link Runnable} to start work on a specific {@code workSpecId} in the given
 * {@link WorkManagerHandle}.
 */
public class StartWorkRunnable implements Runnable {

    /**
     * The fields are public and mutable, so any change made before run() is the one used.
     */
    public WorkManagerHandle mProcessor;

    public String mWorkSpecId;

    public WorkerParameters.RuntimeExtras mRuntimeExtras;

    public StartWorkRunnable(
            WorkManagerHandle processor,
            String workSpecId,
            WorkerParameters.RuntimeExtras runtimeExtras) {
        mProcessor = processor;
        mWorkSpecId = workSpecId;
        mRuntimeExtras = runtimeExtras;
    }

    @Override
    public void run() {
        // The processor is obtained from the handle when the runnable runs, not when it is
        // constructed.
        mProcessor.getProcessor().startWork(mWorkSpecId, mRuntimeExtras);
    }
}
