/*
 * Warnings go to Android's log under the tag LOTTIE, and repeats of the same text are dropped by
 * checking the static set in LoggedMessages before logging.
 */
package util;

import android.util.Log;

/** Logs each warning message only once. */
public abstract class LottieLog {
  public static final LoggedMessages guard = new LoggedMessages();

  public static void ensureInitialized() {
    guard.getClass();
  }

  public static void warn(String message) {
    guard.getClass();
    if (LoggedMessages.loggedMessages.contains(message)) {
      return;
    }

    Log.w("LOTTIE", message, null);
    LoggedMessages.loggedMessages.add(message);
  }

  /**
   * A message already seen suppresses the throwable too, since only the message text is checked.
   */
  public static void warnWithThrowable(String message, Throwable t) {
    guard.getClass();
    if (LoggedMessages.loggedMessages.contains(message)) {
      return;
    }

    Log.w("LOTTIE", message, /* tr= */ t);
    LoggedMessages.loggedMessages.add(message);
  }

}
