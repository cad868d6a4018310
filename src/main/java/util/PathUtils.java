/*
 * Point, clamp, interpolation, modulo and shape-to-Path helpers. addShapeToPath walks a shape's
 * cubic curves from its initial point and keeps the previous vertex in the static scratchPoint, so
 * it can draw a straight line for any curve whose control points sit on the segment's ends.
 */
package util;

import com.airbnb.lottie.model.content.ShapeData;

import helpers.LerpHelper;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.utils.MiscUtils;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class PathUtils {
  public static final PointF scratchPoint = new PointF();

  public static PointF addPoints(PointF p1, PointF p2) {
    return new PointF(p1.x + p2.x, p1.y + p2.y);
  }

  public static float clamp(float n, float min, float max) {
    return Math.max(min, Math.min(max, n));
  }

  public static float lerp(float a, float b, float percentage) {
    return LerpHelper.blend(b, a, percentage, a);
  }

  /**
   * Both arguments are truncated to int and the quotient is floored; -20.7 and 100 become -20 and
   * 100, r is 0, the signs differ and 0 times 100 is not -20, so floorDiv is -1 and the result is
   * 80. A divisor below 1 truncates to 0 and the division throws ArithmeticException.
   */
  public static int floorMod(float dividend, float divisor) {
    int d = (int) dividend;
    int divisorTruncated = (int) divisor;
    final int r = d / divisorTruncated;
    final boolean differentSigns = (d ^ divisorTruncated) < 0;
    final int floorDiv = differentSigns && (r * divisorTruncated != d) ? r - 1 : r;
    return d - floorDiv * divisorTruncated;
  }

  public static void addKeyPathIfMatches(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath, KeyPathElementContent node) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, node);
  }

  public static void addShapeToPath(ShapeData shape, Path outPath) {
    // The output is cleared first, so whatever it held before is lost.
    outPath.reset();
    PointF initialPoint = shape.getInitialPoint();
    outPath.moveTo(initialPoint.x, initialPoint.y);
    scratchPoint.set(initialPoint.x, initialPoint.y);

    for (int i = 0; i < shape.getCurves().size(); i++) {
      CubicCurveData curveData = (CubicCurveData) shape.getCurves().get(i);
      PointF cp1 = curveData.getControlPoint1();
      PointF cp2 = curveData.getControlPoint2();
      PointF vertex = curveData.getVertex();
      if (cp1.equals(scratchPoint) && cp2.equals(vertex)) {
        // Control points lie on the segment's ends, so draw a straight line.
        outPath.lineTo(vertex.x, vertex.y);
      } else {
        outPath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
      }
      // This must run after drawing, so the next curve is compared against this vertex as its
      // start.
      scratchPoint.set(vertex.x, vertex.y);
    }

    // Closing adds a segment back to the initial point.
    if (shape.isClosed()) {
      outPath.close();
    }
  }

}
