// Stand-in for the npth crash SDK's uploader and its crash server: keeps what it is sent, in memory.
package upload;

import java.util.concurrent.CopyOnWriteArrayList;

public final class Uploader {
    /** The bodies received, oldest first. */
    public static final CopyOnWriteArrayList<String> received = new CopyOnWriteArrayList<>();

    public static Result upload(String target, String body, Object options) {
        received.add(body);
        return new Result(0);
    }

    public static final class Result {
        public final int code;

        Result(int code) {
            this.code = code;
        }
    }
}
