// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): runtime threads left out of a crash record.
package crashfilter;

import java.util.Arrays;
import java.util.HashSet;

public final class IgnoredThreads {
    public static final HashSet<String> NAMES = new HashSet<>(Arrays.asList(
            "FinalizerDaemon", "FinalizerWatchdogDaemon", "HeapTaskDaemon", "ReferenceQueueDaemon",
            "Signal Catcher", "Jit thread pool", "Binder:"));
}
