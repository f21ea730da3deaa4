package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

/** Stand-in for the ad SDK's factory of its background executor, the process's shared pool. */
public final class ExecutorFactory implements ContextProvider {
    public static ExecutorFactory create() {
        return new ExecutorFactory();
    }

    @Override
    public Executor get() {
        return ForkJoinPool.commonPool();
    }
}
