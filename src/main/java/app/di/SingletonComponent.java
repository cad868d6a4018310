package app.di;

import builders.ActivityComponentBuilder;
import builders.ActivityRetainedComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class SingletonComponent implements ActivityComponentBuilder, ActivityRetainedComponentBuilder, GeneratedComponent {

    public final SingletonComponent self;
    public final AppComponent2 appModule;
    public final Provider factoryProvider;

    /**
     * factoryProvider is wrapped with Providers.singleton rather than used directly.
     * DefaultFactoryProvider alone builds a new holder per call.
     */
    public SingletonComponent(AppComponent2 appModule) {
        this.self = this;
        this.appModule = appModule;

        // 实例化 Singleton 工厂
        this.factoryProvider = DoubleCheck.provider(new DefaultFactoryProvider());
    }
}
