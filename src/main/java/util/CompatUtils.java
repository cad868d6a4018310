/*
 * Stateless static wrappers, each forwarding straight to one java.time, Configuration or
 * picture-in-picture call.
 */
package util;

import android.app.PictureInPictureParams;
import android.content.res.Configuration;

import com.bradelin.goplayer.feature.player.PlayerActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.util.Locale;

public abstract class CompatUtils {

    /**
     * NARROW names are often a single letter and can repeat across days, so they are not unique
     * labels.
     */
    public static String getNarrowDayName(DayOfWeek day, Locale locale) {
        return day.getDisplayName(TextStyle.NARROW, locale);
    }

    public static PictureInPictureParams.Builder createPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static String getFullDayName(DayOfWeek day, Locale locale) {
        return day.getDisplayName(TextStyle.FULL, locale);
    }

    /**
     * A null time style asks for a date-only pattern in the locale's short form.
     */
    public static String getLocalizedShortPattern(Chronology chronology, Locale locale) {
        return DateTimeFormatterBuilder.getLocalizedDateTimePattern(FormatStyle.SHORT, null, chronology, locale);
    }

    /**
     * LocalDate.of throws DateTimeException if month is outside 1 to 12.
     */
    public static LocalDate createFirstOfMonth(int year, int month) {
        return LocalDate.of(year, month, 1);
    }

    /**
     * This is a region ID named UTC, which does not compare equal to ZoneOffset.UTC even though
     * its offset is zero.
     */
    public static ZoneId utcZone() {
        return ZoneId.of("UTC");
    }

    public static ZonedDateTime firstDayOfMonth(ZonedDateTime time) {
        return time.withDayOfMonth(1);
    }

    /**
     * The whole field is overwritten, so any wide color gamut and HDR bits already set are
     * replaced.
     */
    public static void setColorMode(final Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    /**
     * enterPictureInPictureMode returns whether the activity entered the mode; this wrapper drops
     * that result.
     */
    public static void enterPipMode(PlayerActivity playerActivity, PictureInPictureParams params) {
        playerActivity.enterPictureInPictureMode(params);
    }
}
