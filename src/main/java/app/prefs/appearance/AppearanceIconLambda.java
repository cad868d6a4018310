package app.prefs.appearance;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AppearanceIconLambda {

    // Static fields
    public static final kotlin.jvm.functions.Function2 composable;

    // Static initializer
    static {
        AppearanceIconContent content = AppearanceIconContent.instance;
        // The key -1326392908 matches this lambda's trace key; the false argument marks the lambda
        // as not tracked.
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1326392908, false, content);
        composable = lambda;
    }
}
