package app.di;

import builders.ActivityComponentBuilder;
import builders.ActivityRetainedComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class ActivityRetainedComponent implements ActivityComponentBuilder, ActivityRetainedComponentBuilder, GeneratedComponent {

    public final ActivityRetainedComponent self;
    public final SingletonComponent singletonComponent;
    /**
     * A raw Provider. Because it is wrapped in DoubleCheck, every get() returns the same instance,
     * built on the first call.
     */
    public final Provider factoryProvider;

    /**
     * factoryProvider is wrapped with DoubleCheck.provider rather than used directly.
     * DefaultFactoryProvider alone builds a new holder per call.
     */
    public ActivityRetainedComponent(SingletonComponent singletonComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;

        // 实例化 Singleton 工厂
        this.factoryProvider = DoubleCheck.provider(new DefaultFactoryProvider());
    }
}
