/*
 * Holds three ComposableLambda singletons created once at class load, each with a fixed key,
 * tracking turned off, and a shared lambda instance as its body.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PermissionComposables {

    public static final ComposableLambda permissionRootLambda = ComposableLambdaKt.composableLambdaInstance(2095639932, false, PermissionRootLambda.detail);
    /**
     * Composed inside the Surface that the dialogSurface body builds.
     */
    public static final ComposableLambda permissionItemLambda = ComposableLambdaKt.composableLambdaInstance(-1204205173, false, PermissionLambda.detailContent);
    public static final ComposableLambda permissionDialogLambda = ComposableLambdaKt.composableLambdaInstance(-1292747216, false, PermissionLambda.dialogSurface);
}
