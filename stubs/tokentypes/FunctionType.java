// Stand-in for the ugeno expression engine (ByteDance ad templates).
package tokentypes;

public enum FunctionType { METHOD }
