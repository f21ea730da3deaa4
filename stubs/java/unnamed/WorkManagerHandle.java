package unnamed;

import androidx.work.impl.Processor;

/**
 * Stand-in for the work manager's implementation as StartWorkRunnable sees it: the handle that
 * gives the (real, androidx.work) processor which starts work.
 */
public interface WorkManagerHandle {
    Processor getProcessor();
}
