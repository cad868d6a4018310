/*
 * Defers a call to either a list item (kind 0) or a top app bar (kind 1) behind a (Composer, Int)
 * callback. Each constructor fixes the kind and fills the shared fields. Several fields are typed
 * Object because the two kinds store different things in them. invoke casts those fields back and
 * forwards both flag words.
 */
package app.ui;

import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import ui.TopAppBarWrapper;

public final class DeferredComposeAction implements Function2 {
    public final int kind;
    public final ComposableLambda content;
    public final Modifier modifier;
    public final ComposableLambda trailingContent;
    /**
     * Under kind 0, title holds a composable lambda, colors a Function2 and scrollBehavior the
     * ListItemColors. Under kind 1 they hold a String, TopAppBarColors and a
     * TopAppBarScrollBehavior.
     */
    public final Object title;
    public final Object colors;
    public final Object scrollBehavior;
    public final int changed;
    /**
     * Second flag word, forwarded unchanged. Only changed gets bit 0 set.
     */
    public final int changedExtra;

    /**
     * Builds kind 0. The Function2 parameter is stored in colors and the ListItemColors in
     * scrollBehavior, which is where case 0 reads them back.
     */
    public DeferredComposeAction(ComposableLambda content, Modifier modifier, ComposableLambda trailingContent, ComposableLambda title, Function2 colors, ListItemColors scrollBehavior, int changed, int changedExtra) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.trailingContent = trailingContent;
        this.title = title;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Any kind other than 0 takes the top app bar path.
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                int listItemFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListItemColors colors = (ListItemColors) this.scrollBehavior;
                ListItemComponent.listItem(this.content, this.modifier, this.trailingContent, (ComposableLambda) this.title, (Function2) this.colors, colors, composer2, listItemFlags, this.changedExtra);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) changed).getClass();
                int topAppBarFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TopAppBarScrollBehavior scrollBehavior = (TopAppBarScrollBehavior) this.scrollBehavior;
                // The String title goes first here, with content and trailingContent after
                // modifier, an order different from the list item call.
                TopAppBarWrapper.topAppBar((String) this.title, (Modifier.Companion) this.modifier, this.content, this.trailingContent, (TopAppBarColors) this.colors, scrollBehavior, composer3, topAppBarFlags, this.changedExtra);
                return Unit.INSTANCE;
        }
    }

    public DeferredComposeAction(String title, Modifier.Companion modifier, ComposableLambda content, ComposableLambda trailingContent, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int changedExtra) {
        this.kind = 1;
        this.title = title;
        this.modifier = modifier;
        this.content = content;
        this.trailingContent = trailingContent;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }
}
