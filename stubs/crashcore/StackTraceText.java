// Stand-in for a helper of the npth crash SDK: a throwable's stack trace as text.
package crashcore;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceText {
    public static String of(Throwable th) {
        StringWriter writer = new StringWriter();
        th.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
