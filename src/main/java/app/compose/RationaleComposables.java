/*
 * Holds four ComposableLambda singletons created once at class load; three of them wrap
 * PermissionLambda instances 3, 4 and 2, and each of those three keys matches the trace id used in
 * its body.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RationaleComposables {
    public static final ComposableLambda rationaleRootLambda = ComposableLambdaKt.composableLambdaInstance(1763238153, false, PermissionRootLambda.rationale);
    public static final ComposableLambda rationaleTextLambda = ComposableLambdaKt.composableLambdaInstance(1489861661, false, PermissionLambda.rationaleText);
    public static final ComposableLambda rationaleDialogLambda = ComposableLambdaKt.composableLambdaInstance(85469287, false, PermissionLambda.rationaleButton);
    /**
     * Its body composes rationaleDialogLambda inside a Surface, so composing this lambda also runs
     * the default PermissionLambda branch.
     */
    public static final ComposableLambda rationaleSurfaceLambda = ComposableLambdaKt.composableLambdaInstance(-342404404, false, PermissionLambda.rationaleSurface);
}
