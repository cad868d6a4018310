/*
 * Exposes Material rounded icons as shared ImageVector constants, each built once from its Compose
 * getter when the class is first initialized. Fields initialize in declaration order. A static
 * block between priorityHigh and folderOff builds the folder icon without storing it. Three
 * fields, volumeUp, compareArrows and arrowBack, come from the auto-mirrored rounded set so they
 * flip in right-to-left layouts, while the rest use the plain rounded set. The class is abstract
 * and has nothing but these fields, so callers only read them statically.
 */
package app.icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.rounded.ArrowBackKt;
import androidx.compose.material.icons.automirrored.rounded.CompareArrowsKt;
import androidx.compose.material.icons.automirrored.rounded.VolumeUpKt;
import androidx.compose.material.icons.rounded.ArrowDownwardKt;
import androidx.compose.material.icons.rounded.ArrowUpwardKt;
import androidx.compose.material.icons.rounded.AudiotrackKt;
import androidx.compose.material.icons.rounded.BrightnessHighKt;
import androidx.compose.material.icons.rounded.CalendarMonthKt;
import androidx.compose.material.icons.rounded.CenterFocusStrongKt;
import androidx.compose.material.icons.rounded.CheckCircleKt;
import androidx.compose.material.icons.rounded.CheckKt;
import androidx.compose.material.icons.rounded.ClosedCaptionKt;
import androidx.compose.material.icons.rounded.ContrastKt;
import androidx.compose.material.icons.rounded.DarkModeKt;
import androidx.compose.material.icons.rounded.DashboardKt;
import androidx.compose.material.icons.rounded.DeleteKt;
import androidx.compose.material.icons.rounded.DeveloperBoardKt;
import androidx.compose.material.icons.rounded.DoneAllKt;
import androidx.compose.material.icons.rounded.DoubleArrowKt;
import androidx.compose.material.icons.rounded.EditKt;
import androidx.compose.material.icons.rounded.FastForwardKt;
import androidx.compose.material.icons.rounded.FileOpenKt;
import androidx.compose.material.icons.rounded.FlipToBackKt;
import androidx.compose.material.icons.rounded.FolderKt;
import androidx.compose.material.icons.rounded.FolderOffKt;
import androidx.compose.material.icons.rounded.FontDownloadKt;
import androidx.compose.material.icons.rounded.FormatBoldKt;
import androidx.compose.material.icons.rounded.FormatSizeKt;
import androidx.compose.material.icons.rounded.HeadsetKt;
import androidx.compose.material.icons.rounded.HeadsetOffKt;
import androidx.compose.material.icons.rounded.InfoKt;
import androidx.compose.material.icons.rounded.LinkKt;
import androidx.compose.material.icons.rounded.LocalMoviesKt;
import androidx.compose.material.icons.rounded.LocationOnKt;
import androidx.compose.material.icons.rounded.MovieKt;
import androidx.compose.material.icons.rounded.PaletteKt;
import androidx.compose.material.icons.rounded.PictureInPictureAltKt;
import androidx.compose.material.icons.rounded.PinchKt;
import androidx.compose.material.icons.rounded.PlayArrowKt;
import androidx.compose.material.icons.rounded.PlayCircleKt;
import androidx.compose.material.icons.rounded.PriorityHighKt;
import androidx.compose.material.icons.rounded.RadioButtonUncheckedKt;
import androidx.compose.material.icons.rounded.Replay10Kt;
import androidx.compose.material.icons.rounded.ResetTvKt;
import androidx.compose.material.icons.rounded.ScreenRotationAltKt;
import androidx.compose.material.icons.rounded.SettingsKt;
import androidx.compose.material.icons.rounded.ShareKt;
import androidx.compose.material.icons.rounded.SmartButtonKt;
import androidx.compose.material.icons.rounded.SpeedKt;
import androidx.compose.material.icons.rounded.StraightenKt;
import androidx.compose.material.icons.rounded.StyleKt;
import androidx.compose.material.icons.rounded.SubtitlesKt;
import androidx.compose.material.icons.rounded.SwipeKt;
import androidx.compose.material.icons.rounded.SwipeVerticalKt;
import androidx.compose.material.icons.rounded.TimerKt;
import androidx.compose.material.icons.rounded.TitleKt;
import androidx.compose.material.icons.rounded.TouchAppKt;
import androidx.compose.material.icons.rounded.TranslateKt;
import androidx.compose.material.icons.rounded.UpdateKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Material icons.
 */
public abstract class SettingsIcons {

    /**
     * Static initializers run top to bottom on the first use of the class. Reading any single
     * field, say check, therefore builds all 58 stored vectors and the unstored folder icon before
     * the value comes back.
     */
    public static final ImageVector playArrow = PlayArrowKt.getPlayArrow(Icons.Rounded.INSTANCE);
    /**
     * Each getter is a Kotlin extension property compiled to a static method, so the style object
     * is passed explicitly as its receiver. The style comes from the rounded package of the Kt
     * class, and the receiver type only has to match it at compile time. Passing a different style
     * object here would not compile.
     */
    public static final ImageVector check = CheckKt.getCheck(Icons.Rounded.INSTANCE);
    public static final ImageVector swipe = SwipeKt.getSwipe(Icons.Rounded.INSTANCE);
    public static final ImageVector touchApp = TouchAppKt.getTouchApp(Icons.Rounded.INSTANCE);
    /**
     * These fields are final but not compile-time constants. Other classes read them at run time
     * rather than having them inlined, and the same instance is shared by every reader.
     */
    public static final ImageVector developerBoard = DeveloperBoardKt.getDeveloperBoard(Icons.Rounded.INSTANCE);
    public static final ImageVector timer = TimerKt.getTimer(Icons.Rounded.INSTANCE);
    public static final ImageVector playCircle = PlayCircleKt.getPlayCircle(Icons.Rounded.INSTANCE);
    public static final ImageVector dashboard = DashboardKt.getDashboard(Icons.Rounded.INSTANCE);
    public static final ImageVector contrast = ContrastKt.getContrast(Icons.Rounded.INSTANCE);
    public static final ImageVector formatSize = FormatSizeKt.getFormatSize(Icons.Rounded.INSTANCE);
    public static final ImageVector formatBold = FormatBoldKt.getFormatBold(Icons.Rounded.INSTANCE);
    public static final ImageVector audiotrack = AudiotrackKt.getAudiotrack(Icons.Rounded.INSTANCE);
    /**
     * volumeUp is taken from Icons.AutoMirrored.Rounded, so the speaker flips horizontally under a
     * right-to-left layout direction. Taking it from the plain rounded set instead would make it
     * face the same way in every locale.
     */
    public static final ImageVector volumeUp = VolumeUpKt.getVolumeUp(Icons.AutoMirrored.Rounded.INSTANCE);
    public static final ImageVector doubleArrow = DoubleArrowKt.getDoubleArrow(Icons.Rounded.INSTANCE);
    public static final ImageVector fastForward = FastForwardKt.getFastForward(Icons.Rounded.INSTANCE);
    public static final ImageVector brightnessHigh = BrightnessHighKt.getBrightnessHigh(Icons.Rounded.INSTANCE);
    public static final ImageVector resetTv = ResetTvKt.getResetTv(Icons.Rounded.INSTANCE);
    public static final ImageVector replay10 = Replay10Kt.getReplay10(Icons.Rounded.INSTANCE);
    public static final ImageVector screenRotationAlt = ScreenRotationAltKt.getScreenRotationAlt(Icons.Rounded.INSTANCE);
    public static final ImageVector speed = SpeedKt.getSpeed(Icons.Rounded.INSTANCE);
    public static final ImageVector style = StyleKt.getStyle(Icons.Rounded.INSTANCE);
    public static final ImageVector pictureInPictureAlt = PictureInPictureAltKt.getPictureInPictureAlt(Icons.Rounded.INSTANCE);
    public static final ImageVector pinch = PinchKt.getPinch(Icons.Rounded.INSTANCE);
    public static final ImageVector headset = HeadsetKt.getHeadset(Icons.Rounded.INSTANCE);
    public static final ImageVector headsetOff = HeadsetOffKt.getHeadsetOff(Icons.Rounded.INSTANCE);
    /**
     * compareArrows is also from the auto-mirrored set, so its arrow directions swap in
     * right-to-left layouts.
     */
    public static final ImageVector compareArrows = CompareArrowsKt.getCompareArrows(Icons.AutoMirrored.Rounded.INSTANCE);
    public static final ImageVector settings = SettingsKt.getSettings(Icons.Rounded.INSTANCE);
    public static final ImageVector darkMode = DarkModeKt.getDarkMode(Icons.Rounded.INSTANCE);
    public static final ImageVector flipToBack = FlipToBackKt.getFlipToBack(Icons.Rounded.INSTANCE);
    public static final ImageVector smartButton = SmartButtonKt.getSmartButton(Icons.Rounded.INSTANCE);
    public static final ImageVector swipeVertical = SwipeVerticalKt.getSwipeVertical(Icons.Rounded.INSTANCE);
    public static final ImageVector localMovies = LocalMoviesKt.getLocalMovies(Icons.Rounded.INSTANCE);
    public static final ImageVector title = TitleKt.getTitle(Icons.Rounded.INSTANCE);
    public static final ImageVector closedCaption = ClosedCaptionKt.getClosedCaption(Icons.Rounded.INSTANCE);
    public static final ImageVector subtitles = SubtitlesKt.getSubtitles(Icons.Rounded.INSTANCE);
    public static final ImageVector palette = PaletteKt.getPalette(Icons.Rounded.INSTANCE);
    public static final ImageVector info = InfoKt.getInfo(Icons.Rounded.INSTANCE);
    public static final ImageVector fontDownload = FontDownloadKt.getFontDownload(Icons.Rounded.INSTANCE);
    public static final ImageVector delete = DeleteKt.getDelete(Icons.Rounded.INSTANCE);
    public static final ImageVector share = ShareKt.getShare(Icons.Rounded.INSTANCE);
    public static final ImageVector update = UpdateKt.getUpdate(Icons.Rounded.INSTANCE);
    public static final ImageVector link = LinkKt.getLink(Icons.Rounded.INSTANCE);
    /**
     * arrowDownward and arrowUpward come from the plain rounded set. Vertical arrows have nothing
     * to mirror, so they look the same in either layout direction, unlike arrowBack.
     */
    public static final ImageVector arrowDownward = ArrowDownwardKt.getArrowDownward(Icons.Rounded.INSTANCE);
    public static final ImageVector arrowUpward = ArrowUpwardKt.getArrowUpward(Icons.Rounded.INSTANCE);
    public static final ImageVector movie = MovieKt.getMovie(Icons.Rounded.INSTANCE);
    public static final ImageVector calendarMonth = CalendarMonthKt.getCalendarMonth(Icons.Rounded.INSTANCE);
    /**
     * arrowBack is auto-mirrored, so the arrow points toward the start edge: left in left-to-right
     * layouts and right in right-to-left ones.
     */
    public static final ImageVector arrowBack = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Rounded.INSTANCE);
    public static final ImageVector doneAll = DoneAllKt.getDoneAll(Icons.Rounded.INSTANCE);
    public static final ImageVector checkCircle = CheckCircleKt.getCheckCircle(Icons.Rounded.INSTANCE);
    public static final ImageVector radioButtonUnchecked = RadioButtonUncheckedKt.getRadioButtonUnchecked(Icons.Rounded.INSTANCE);
    public static final ImageVector translate = TranslateKt.getTranslate(Icons.Rounded.INSTANCE);
    public static final ImageVector straighten = StraightenKt.getStraighten(Icons.Rounded.INSTANCE);
    public static final ImageVector locationOn = LocationOnKt.getLocationOn(Icons.Rounded.INSTANCE);
    public static final ImageVector fileOpen = FileOpenKt.getFileOpen(Icons.Rounded.INSTANCE);
    /**
     * priorityHigh is the last field set before the static block runs. Every field declared above
     * it is already assigned when the folder icon is built.
     */
    public static final ImageVector priorityHigh = PriorityHighKt.getPriorityHigh(Icons.Rounded.INSTANCE);

    static {
        // The folder icon is built but not kept
        FolderKt.getFolder(Icons.Rounded.INSTANCE);
    }

    /**
     * folderOff is assigned only after the static block, because initializers and static blocks
     * run in textual order. No field holds the plain folder vector, so code that needs it must
     * call FolderKt.getFolder itself.
     */
    public static final ImageVector folderOff = FolderOffKt.getFolderOff(Icons.Rounded.INSTANCE);
    public static final ImageVector edit = EditKt.getEdit(Icons.Rounded.INSTANCE);
    /**
     * centerFocusStrong is the last initializer, so class initialization completes here. If any
     * getter above throws, the first access fails with ExceptionInInitializerError, and later
     * accesses to the class fail with NoClassDefFoundError.
     */
    public static final ImageVector centerFocusStrong = CenterFocusStrongKt.getCenterFocusStrong(Icons.Rounded.INSTANCE);
}
