/*
 * Both references are final and set once in the constructor. The class body adds no methods or
 * other state for the builder interfaces it declares.
 */
package app.di;

import fragments.FragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Holds the singleton component and the app component.
 */
public final class ActivityComponent implements ViewComponentBuilder, ViewWithFragmentBuilder, FragmentComponentBuilder, GeneratedComponent {

    public final SingletonComponent singletonComponent;
    public final AppComponent appComponent;

    public ActivityComponent(SingletonComponent singletonComponent,
                             AppComponent appComponent) {
        this.singletonComponent = singletonComponent;
        this.appComponent = appComponent;
    }
}
