// Stand-in for an R8-merged helper of the npth crash SDK: a throwable's stack trace as text.
package p2;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class j {
    public static String d(Throwable th) {
        StringWriter writer = new StringWriter();
        th.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
