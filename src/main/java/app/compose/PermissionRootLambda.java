/*
 * Draws one of two preview bodies as a composable function object, chosen by kind: 0 delegates to
 * the permission dialog lambda, and any other value to the rationale surface lambda. The two
 * shared instances cover both kinds.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Bodies of the permission views' previews: {@link #detail} draws the detail view's surface,
 * {@link #rationale} the rationale dialog's.
 */
public final class PermissionRootLambda implements Function2 {
    public static final PermissionRootLambda detail = new PermissionRootLambda(0);
    public static final PermissionRootLambda rationale = new PermissionRootLambda(1);

    public final int kind;

    public PermissionRootLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Under Compose's changed-flag convention, low bits of 2 mean nothing changed, so a
        // skipping composer jumps to the group end. Any other mask draws the body, and the 6
        // passed to the children has 6 & 3 = 2, so the children may skip in turn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.kind == 0) {
            PermissionComposables.permissionDialogLambda.invoke(composer, 6);
        } else {
            RationaleComposables.rationaleSurfaceLambda.invoke(composer, 6);
        }
        return Unit.INSTANCE;
    }
}
