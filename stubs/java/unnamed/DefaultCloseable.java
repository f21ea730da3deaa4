package unnamed;

/** Stand-in for the ad SDK's default closeable: it holds nothing, so closing releases nothing. */
public final class DefaultCloseable extends AutoCloseableHelper {
    @Override
    public void close() {
    }
}
