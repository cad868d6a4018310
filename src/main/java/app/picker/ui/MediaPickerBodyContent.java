/*
 * Composable body of the media picker, called with a Composer and a change mask. It reads
 * useListLayout from the preferences and draws either the folder list, wired to the folder click
 * and delete callbacks, or the video content, wired to the video callbacks. Each branch runs
 * inside its own replace group, so a change of the flag swaps one subtree for the other.
 */
package app.picker.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import composables.MediaListComposables;
import feature.videopicker.composables.VideoListComposables;

import kotlin.Unit;

import app.picker.model.ListResult;
import app.picker.model.Result;

import preferences.ActionHolder;

/**
 * Chooses between the list layout and the other media layout from the preferences' useListLayout flag.
 */
public final class MediaPickerBodyContent implements kotlin.jvm.functions.Function2 {
    /**
     * Read for useListLayout and also passed into whichever list is drawn.
     */
    public final ActionHolder preferences;
    public final ListResult folders;
    public final kotlin.jvm.functions.Function1 onFolderClick;
    public final kotlin.jvm.functions.Function1 onDeleteFolder;
    public final Result videos;
    public final kotlin.jvm.functions.Function1 onVideoClick;
    public final kotlin.jvm.functions.Function2 onRenameVideo;
    public final kotlin.jvm.functions.Function1 onDeleteVideo;
    public final kotlin.jvm.functions.Function1 onVideoLoaded;

    public MediaPickerBodyContent(ActionHolder preferences, ListResult folders, kotlin.jvm.functions.Function1 onFolderClick, kotlin.jvm.functions.Function1 onDeleteFolder, Result videos, kotlin.jvm.functions.Function1 onVideoClick, kotlin.jvm.functions.Function2 onRenameVideo, kotlin.jvm.functions.Function1 onDeleteVideo, kotlin.jvm.functions.Function1 onVideoLoaded) {
        this.preferences = preferences;
        this.folders = folders;
        this.onFolderClick = onFolderClick;
        this.onDeleteFolder = onDeleteFolder;
        this.videos = videos;
        this.onVideoClick = onVideoClick;
        this.onRenameVideo = onRenameVideo;
        this.onDeleteVideo = onDeleteVideo;
        this.onVideoLoaded = onVideoLoaded;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two bits of the change mask equal 2 and the composer allows skipping, the
        // whole body is skipped and the earlier output stays in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing comes in a pair: it starts here and ends after the branch, and both steps
            // run only while a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(47566487, changed, -1, "com.bradelin.goplayer.feature.videopicker.screens.media.MediaPickerScreen.<anonymous>.<anonymous>.<anonymous> (MediaPickerScreen.kt:305)");
            }
            if (this.preferences.useListLayout) {
                // The two branches use different group keys, so the composer treats them as
                // separate content when the flag flips.
                composer.startReplaceGroup(-285929632);
                MediaListComposables.MediaList(this.folders, this.preferences, this.onFolderClick, this.onDeleteFolder, composer, 0);
                composer.endReplaceGroup();
            } else {
                // The videos and their click, rename, delete and loaded handlers are used only
                // here; the list branch never sees them.
                composer.startReplaceGroup(-285623662);
                VideoListComposables.MediaContent(this.videos, this.preferences, this.onVideoClick, this.onRenameVideo, this.onDeleteVideo, this.onVideoLoaded, composer, 0);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
