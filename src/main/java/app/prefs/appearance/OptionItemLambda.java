package app.prefs.appearance;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.bradelin.goplayer.settings.composables.OptionItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Item content of an options dialog: the option at the item index, marked when it is the state's
 * value. Kind 0 is the theme and subtitle font dialogs, 2 the decoder priority dialog.
 */
public final class OptionItemLambda implements Function4 {
    public final Object[] options;
    public final Object viewModel;
    public final State state;
    public final int kind;

    public OptionItemLambda(Object[] options, Object viewModel, State state, int kind) {
        this.options = options;
        this.viewModel = viewModel;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        // The index must lie within options, or the array access throws.
        Object option = this.options[((Number) index).intValue()];
        // Java == compares identity, so an equal but distinct value is not marked; kind is not
        // read here.
        OptionItems.optionItem(option, option == this.state.getValue(), this.viewModel, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
