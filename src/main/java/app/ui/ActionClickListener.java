package app.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; every click runs the same helper action.
        DialogHolderHelper.performAction();
    }
}
