package app.di;

import fragments.SavedStateHolder;
import providers.Provider;

/**
 * Creates a new SavedStateHolder on every get call and keeps no instance itself.
 */
public final class DefaultFactoryProvider implements Provider {

    @Override
    public final Object get() {
        return new SavedStateHolder();
    }
}
