/*
 * Adapts a no-argument action to a one-argument function. Type 2 passes the action and the
 * argument, cast to SQLiteConnection, to RoomDatabase.runTransactionBody and returns its result.
 * Any other type runs the action, drops the argument and returns Unit.
 */
package app.ui;

import lambdas.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionWrapper implements Function1 {

    public final int type;
    public final Function0 action;

    public ActionWrapper(Function0 action, int type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.type) {
            case 1 -> {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 2 -> {
                return RoomDatabase.runTransactionBody(this.action, (SQLiteConnection) arg);
            }
            case 0 -> {
                action.invoke();
                return Unit.INSTANCE;
            }
        }
        action.invoke();
        return Unit.INSTANCE;
    }

}
