// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): the crash types, called members only.
package crashcore;

public enum ReportInfo {
    JAVA,
    CUSTOM_JAVA
}
