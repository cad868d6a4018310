/*
 * Holds one static composable wrapper around the kind 0 icon lambda, created once and reused by
 * the folder back button.
 */
package app.settings.medialibrary;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* compiled from: FolderPreferencesScreen.kt */
public abstract class FolderPreferencesLambdas {
    public static final ComposableLambda folderIconLambda = ComposableLambdaKt.composableLambdaInstance(-612808844, false, IconLambda.folderIconInstance);
}
