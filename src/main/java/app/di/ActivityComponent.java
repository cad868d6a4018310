package app.di;

import fragments.FragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Holds the app module and the root component. The field named singletonComponent is an
 * AppComponent, not the SingletonComponent class.
 */
public final class ActivityComponent implements ViewComponentBuilder, ViewWithFragmentBuilder, FragmentComponentBuilder, GeneratedComponent {

    public final AppComponent2 appModule;
    public final AppComponent singletonComponent;

    public ActivityComponent(AppComponent2 appModule,
                             AppComponent singletonComponent) {
        this.appModule = appModule;
        this.singletonComponent = singletonComponent;
    }
}
