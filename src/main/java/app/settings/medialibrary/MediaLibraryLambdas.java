/*
 * Keeps one static composable wrapper around the kind 1 icon lambda; its key 748768032 matches the
 * trace key in that lambda's default branch.
 */
package app.settings.medialibrary;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* compiled from: MediaLibraryPreferencesScreen.kt */
public abstract class MediaLibraryLambdas {
    public static final ComposableLambda mediaLibraryIconLambda = ComposableLambdaKt.composableLambdaInstance(748768032, false, IconLambda.mediaLibraryIconInstance);
}
