/*
 * Holds one curve segment as an end vertex and two control points, and prints them as text with
 * two decimals.
 */
package app.util;

import android.graphics.PointF;

public final class CurveSegment {
    public final PointF cp1;
    public final PointF cp2;
    public final PointF vertex;

    @Override
    public final String toString() {
        Object[] os = new Object[6];
        os[0] = this.vertex.x;
        os[1] = this.vertex.y;
        os[2] = this.cp1.x;
        os[3] = this.cp1.y;
        os[4] = this.cp2.x;
        os[5] = this.cp2.y;
        // Each coordinate prints with two decimals in the default locale, so x 2.5 prints as 2.50.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", os);
    }

    public CurveSegment() {
        this.cp1 = new PointF();
        this.cp2 = new PointF();
        this.vertex = new PointF();
    }

    /**
     * The given PointF objects are stored, not copied, so later changes to them show here; ep
     * becomes vertex.
     */
    public CurveSegment(PointF cp1, PointF cp2, PointF ep) {
        this.cp1 = cp1;
        this.cp2 = cp2;
        this.vertex = ep;
    }
}
