/*
 * Holds two shared composable lambdas, built once at class load from the mainBody and altBody
 * bodies of ComposableBodies, each under its own fixed key and with tracking off.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final ComposableLambda contentLambdaA =
            ComposableLambdaKt.composableLambdaInstance(590108498,
                    false,
                    ComposableBodies.mainBody);

    public static final ComposableLambda contentLambdaB =
            ComposableLambdaKt.composableLambdaInstance(
                    -232951910,
                    false,
                    ComposableBodies.altBody);
}
