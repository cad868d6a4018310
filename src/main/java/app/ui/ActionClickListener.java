package app.ui;

import android.view.View;

import app.ui.pager.PagerActions;

public final class ActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; every click runs the same pager action.
        PagerActions.performAction();
    }
}
