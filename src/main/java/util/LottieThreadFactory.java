/*
 * Makes non-daemon threads at maximum priority named lottie-pool-thread-n; the pool number is
 * shared by all factories, the thread count is per factory.
 */
package util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LottieThreadFactory implements ThreadFactory {

  public static final AtomicInteger poolNumber = new AtomicInteger(1);
  public final ThreadGroup group;
  public final AtomicInteger threadNumber = new AtomicInteger(1);
  public final String namePrefix;

  public LottieThreadFactory() {
    SecurityManager s = System.getSecurityManager();
    // Uses the security manager's thread group when one is set, otherwise the constructing
    // thread's group.
    group = s != null ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
    namePrefix = "lottie-" + poolNumber.getAndIncrement() + "-thread-";
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    String name = namePrefix + threadNumber.getAndIncrement();
    // A stack size of 0 leaves the size to the VM's default.
    Thread t = new Thread(group, runnable, name, 0);
    t.setDaemon(false);
    t.setPriority(Thread.MAX_PRIORITY);
    return t;
  }
}
