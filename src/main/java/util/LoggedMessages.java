package util;

import java.util.HashSet;

/**
 * Nothing here removes entries, so the set grows with each distinct message.
 */
public final class LoggedMessages {
  // Messages already logged, so that each one is logged only once.
  public static final HashSet<String> loggedMessages = new HashSet<>();
}
