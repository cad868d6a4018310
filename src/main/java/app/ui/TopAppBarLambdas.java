/*
 * Creates the shared ComposableLambda instances for the top app bar, each wrapping a stateless
 * body object under a fixed key. Every instance is built once, when the class initializes.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TopAppBarLambdas {
    /**
     * For the bodies shown, each key equals the key in that body's trace call, for example
     * -1277590971 for the settings icon.
     */
    public static final ComposableLambda topAppBarPlaceholder = ComposableLambdaKt.composableLambdaInstance(-1384968690, false, SingletonLambdaBody.topAppBarBody);
    public static final ComposableLambda topAppBarDefaultActions = ComposableLambdaKt.composableLambdaInstance(-1976002192, false, ActionsLambdaBody.defaultActionsBody);
    public static final ComposableLambda topAppBarEmptyActions = ComposableLambdaKt.composableLambdaInstance(172078289, false, SingletonLambdaBody.emptyTopAppBarBody);
    public static final ComposableLambda topAppBarAlternateActions = ComposableLambdaKt.composableLambdaInstance(-1322036689, false, ActionsLambdaBody.alternateActionsBody);
    public static final ComposableLambda settingsIconLambda = ComposableLambdaKt.composableLambdaInstance(-1277590971, false, SettingsIconLambda.INSTANCE);
    /**
     * Wraps kind 2, the body that draws an IconButton showing settingsIconLambda.
     */
    public static final ComposableLambda topAppBarNavigation = ComposableLambdaKt.composableLambdaInstance(-1561508760, false, SingletonLambdaBody.topAppBarActionBody);
    public static final ComposableLambda moreIconLambda = ComposableLambdaKt.composableLambdaInstance(1220098964, false, MoreIconLambda.INSTANCE);
    public static final ComposableLambda topAppBarMoreActions = ComposableLambdaKt.composableLambdaInstance(-1396035375, false, ActionsLambdaBody.moreActionsBody);
}
