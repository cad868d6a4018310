// Stand-in for the ugeno expression engine (ByteDance ad templates).
package errors;

public class IllegalEnumStateException extends RuntimeException {
    public IllegalEnumStateException(String message) {
        super(message);
    }
}
