// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): the inner crash info, called members only.
package report;

public class ReportInfo {
    public String packageName;
}
