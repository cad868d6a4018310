/*
 * Holds the singleton and activity-retained components it was built with. On each call it builds a
 * map keyed by the fully qualified names of fourteen ViewModel classes, each mapped to TRUE.
 */
package app.di;

import singletons.SingletonEntryPoint;
import fragments.FragmentEntryPoint;
import builders.ServiceEntryPoint;
import activities.ActivityEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import providers.ViewModelMap;
import collect.BuiltMap;
import collect.MapBuilder;
import collect.SizeValidator;

public final class AppComponent implements AppComponentContract, SingletonEntryPoint, ActivityEntryPoint, ViewModelEntryPoint, FragmentEntryPoint, ServiceEntryPoint, GeneratedComponent {

    /**
     * This field always refers to this instance and is assigned first in the constructor.
     */
    public final AppComponent self;
    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public AppComponent(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.self = this;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    public final ViewModelMap createViewModelFactory() {
        // The 14 checked here and used to size the builder matches the fourteen put calls below.
        // Keep all three equal when the list changes.
        SizeValidator.validate(14, "expectedSize");
        MapBuilder builder = new MapBuilder(14);

        // Entries follow the same order as ViewModelProvider's indices 0 to 13, from AdViewModel
        // to SubtitlePreferencesViewModel. Each value is TRUE, so the map carries only the set of
        // names.
        builder.put("com.thsseek.shared.viewmodel.AdViewModel", Boolean.TRUE);
        builder.put("com.thsseek.shared.viewmodel.AppVerifierViewModel", Boolean.TRUE);
        builder.put("com.bradelin.goplayer.settings.screens.appearance.AppearancePreferencesViewModel", Boolean.TRUE);
        builder.put("com.bradelin.goplayer.settings.screens.audio.AudioPreferencesViewModel", Boolean.TRUE);
        builder.put("com.bradelin.goplayer.settings.screens.decoder.DecoderPreferencesViewModel", Boolean.TRUE);
        builder.put("com.thsseek.shared.viewmodel.LauncherViewModel", Boolean.TRUE);
        builder.put("com.bradelin.goplayer.MainActivityViewModel", Boolean.TRUE);
        builder.put("com.bradelin.goplayer.settings.screens.medialibrary.MediaLibraryPreferencesViewModel", Boolean.TRUE);
        builder.put("com.bradelin.goplayer.feature.videopicker.screens.mediaFolder.MediaPickerFolderViewModel", Boolean.TRUE);
        builder.put("com.bradelin.goplayer.feature.videopicker.screens.media.MediaPickerViewModel", Boolean.TRUE);
        builder.put("com.thsseek.shared.viewmodel.PayViewModel", Boolean.TRUE);
        builder.put("com.bradelin.goplayer.settings.screens.player.PlayerPreferencesViewModel", Boolean.TRUE);
        builder.put("com.bradelin.goplayer.feature.player.PlayerViewModel", Boolean.TRUE);
        builder.put("com.bradelin.goplayer.settings.screens.subtitle.SubtitlePreferencesViewModel", Boolean.TRUE);

        // The built map is wrapped in a new ViewModelMap on every call.
        BuiltMap map = builder.build(true);
        return new ViewModelMap(map);
    }
}
