// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): the crash types, called members only.
package crashcore;

public enum CrashType {
    JAVA,
    CUSTOM_JAVA
}
