// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): the crash filter, called members only.
package crashcore;

public interface CrashFilter {
    boolean shouldHandle(Throwable th, Thread thread);
}
