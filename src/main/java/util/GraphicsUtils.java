/*
 * Path trimming plus small bitmap, density and stream helpers. trimPath reuses a PathMeasure and
 * two Paths from Local slots, measures the input, then replaces it with the part between start and
 * end shifted by offset, wrapping past the end back to the start.
 */
package util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.DisplayMetrics;

import scratch.Local;

import java.io.Closeable;

public abstract class GraphicsUtils {
  public static final float HALF_SQRT2 = (float) (Math.sqrt(2.0) / 2.0);

  public static final Local measureLocal = new Local(1);
  public static final Local path1Local = new Local(2);
  public static final Local path2Local = new Local(3);
  public static final Local scratchLocal4 = new Local(4);

  public static void trimPath(Path inputPath, float startRatio, float endRatio, float offsetRatio) {
    PathMeasure pathMeasure = (PathMeasure) measureLocal.get();
    Path trimPathPath = (Path) path1Local.get();
    Path remainingPath = (Path) path2Local.get();

    pathMeasure.setPath(inputPath, false);
    float pathMeasureLength = pathMeasure.getLength();

    // The path stays as it is for start 1 with end 0, for lengths under one unit, and when end is
    // within 0.01 of start plus 1, meaning the whole path is kept.
    if (startRatio == 1f && endRatio == 0f || (pathMeasureLength < 1f)
            || (Math.abs(endRatio - startRatio - 1f) < .01)) {
      return;
    }

    float start = pathMeasureLength * startRatio;
    float end = pathMeasureLength * endRatio;
    float min = Math.min(start, end);
    float max = Math.max(start, end);
    float offset = pathMeasureLength * offsetRatio;

    min += offset;
    max += offset;
    // Both bounds are wrapped only when both overflow; floorMod truncates to int, so length 100
    // with min 130.5 and max 150 gives 30 and 50.
    if (min >= pathMeasureLength && max >= pathMeasureLength) {
      min = PathUtils.floorMod(min, pathMeasureLength);
      max = PathUtils.floorMod(max, pathMeasureLength);
    }

    if (min < 0) {
      min = PathUtils.floorMod(min, pathMeasureLength);
    }
    if (max < 0) {
      max = PathUtils.floorMod(max, pathMeasureLength);
    }

    if (min == max) {
      inputPath.reset();
      return;
    }

    // Wrapping can leave min above max, e.g. min -20 becomes 80 with max 20; moving min one length
    // back gives -20 to 20, spanning the seam.
    if (min >= max) {
      min -= pathMeasureLength;
    }
    trimPathPath.reset();
    pathMeasure.getSegment(min, max, trimPathPath, true);

    // getSegment clamps to the path, so a range past the end adds the piece from 0 separately; max
    // 120 on length 100 adds 0 to 20.
    if (max > pathMeasureLength) {
      remainingPath.reset();
      pathMeasure.getSegment(0, max % pathMeasureLength, remainingPath, true);
      trimPathPath.addPath(remainingPath);
    } else if (min < 0) {
      remainingPath.reset();
      pathMeasure.getSegment(min + pathMeasureLength, pathMeasureLength, remainingPath, true);
      trimPathPath.addPath(remainingPath);
    }
    inputPath.set(trimPathPath);
  }

  /**
   * Only checked exceptions from close are swallowed.
   */
  public static void closeQuietly(Closeable c) {
    try {
      c.close();
    } catch (RuntimeException ex) {
      throw ex;
    } catch (Exception e) {
      // Closing quietly.
    }
  }

  public static float getScreenDensity() {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    return displayMetrics.density;
  }

  /**
   * After a resize the original is recycled and must not be used again; with matching sizes the
   * same bitmap comes back untouched.
   */
  public static Bitmap scaleBitmap(Bitmap original, int newWidth, int newHeight) {
    Bitmap newBitmap;
    if (original.getWidth() == newWidth && original.getHeight() == newHeight) {
      newBitmap = original;
    } else {
      newBitmap = Bitmap.createScaledBitmap(original, newWidth, newHeight, true);
      original.recycle();
    }
    return newBitmap;
  }
}
