package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

/**
 * Creates a new RetainedLifecycleImpl on every get call and keeps no instance itself.
 */
public final class DefaultFactoryProvider implements Provider {

    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
