/*
 * Holds one shared composable lambda around SingletonLambdaBody kind 0, a body that only skips or
 * traces.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreferenceItemLambdas {
    public static final ComposableLambda preferenceItemLambda = ComposableLambdaKt.composableLambdaInstance(-837127994, false, SingletonLambdaBody.preferenceItemBody);
}
