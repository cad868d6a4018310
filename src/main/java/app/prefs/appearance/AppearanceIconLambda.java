/*
 * Wraps the shared icon body in a composable lambda under the same key its trace uses, so the back
 * button reuses one instance.
 */
package app.prefs.appearance;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AppearanceIconLambda {

    // Static fields
    public static final kotlin.jvm.functions.Function2 composable;

    // Static initializer
    static {
        composable = ComposableLambdaKt.composableLambdaInstance(-1326392908, false, AppearanceIconContent.instance);
    }
}
