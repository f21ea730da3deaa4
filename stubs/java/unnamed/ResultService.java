package unnamed;

/** Stand-in for the ad SDK's service whose current result ResultMapper returns. */
public interface ResultService {
    Object getResult();
}
