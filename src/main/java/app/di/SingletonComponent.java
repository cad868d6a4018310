/*
 * Builds the application-wide objects from one Context, each lazily. Every Provider except apiKey
 * is wrapped by DoubleCheck: its lambda runs on the first get, and later calls return the same
 * object. The lambdas reach one another through these fields. As a result, both media repositories
 * share the one database, and the preference storage feeds the API client.
 */
package app.di;

import android.content.Context;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.Room;

import java.io.File;
import java.util.Collections;

import api.ApiClient;
import api.ApiSettings;
import app.context.ContextHolder;
import app.db.upsert.MediaDatabase;
import app.media.MediaInfoSynchronizer;
import app.media.AppHelper;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import datastore.PreferencesDataSource;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import mediastore.MediaStoreHelper;
import preferences.SettingsRepository;
import storage.PreferenceStorage;

/**
 * Singleton component: the application-wide objects, each made once on first use.
 */
public final class SingletonComponent implements GeneratedComponent {
    public final ContextHolder appModule;
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the others. The scope is
     * handed to AppHelper and to the preferences DataStore.
     */
    public final CoroutineScope applicationScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    public final Provider preferenceStorage;
    public final Provider apiKey;
    public final Provider apiService;
    public final Provider database;
    public final Provider localStorage;
    public final Provider mediaRepository;
    public final Provider repository;
    public final Provider settingsRepository;

    public SingletonComponent(ContextHolder appModule) {
        this.appModule = appModule;
        Context context = appModule.context;
        this.preferenceStorage = DoubleCheck.provider(() -> new PreferenceStorage(context));
        // This provider is not cached: each get reads ApiSettings.apiKey again, so consumers
        // created later see any change to that field.
        this.apiKey = () -> ApiSettings.apiKey;
        this.apiService = DoubleCheck.provider(() -> ApiClient.create(context, (PreferenceStorage) preferenceStorage.get(), (String) apiKey.get()));
        this.database = DoubleCheck.provider(() -> Room.databaseBuilder(context, MediaDatabase.class, MediaDatabase.DATABASE_NAME).build());
        this.localStorage = DoubleCheck.provider(() -> new MediaStoreHelper(context));
        this.mediaRepository = DoubleCheck.provider(() -> new MediaInfoSynchronizer(provideDatabase().mediaDao(), context));
        this.repository = DoubleCheck.provider(() -> new AppHelper(provideDatabase().mediaDao(), provideDatabase().directoryDao(), applicationScope));
        // Preferences are stored in datastore/app_preferences.preferences_pb under the app's files
        // directory. Changing that path would leave previously saved settings unread.
        this.settingsRepository = DoubleCheck.provider(() -> new SettingsRepository(new PreferencesDataSource(
                PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), applicationScope,
                        () -> new File(context.getFilesDir(), "datastore/app_preferences.preferences_pb")))));
    }

    /**
     * Both media repositories call this, so they receive the same MediaDatabase instance.
     */
    public MediaDatabase provideDatabase() {
        return (MediaDatabase) database.get();
    }

    public AppHelper provideRepository() {
        return (AppHelper) repository.get();
    }

    public SettingsRepository provideSettingsRepository() {
        return (SettingsRepository) settingsRepository.get();
    }
}
