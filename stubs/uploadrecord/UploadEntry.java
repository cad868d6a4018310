// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): a sent crash file's row.
package uploadrecord;

public final class UploadEntry {
    public String path;
    public long time;
}
