package unnamed;

import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;

import javax.inject.Provider;

/**
 * Hands the screens their ApiService and database. The providers ask the module that is set when
 * get() is called, so a module assigned after build() is the one used.
 */
public class AppComponent {
    public AppModule appModule;

    public final Provider<ApiService> apiServiceProvider = new Provider<ApiService>() {
        @Override
        public ApiService get() {
            return appModule.provideApiService();
        }
    };

    public final Provider<SIMSDB> databaseProvider = new Provider<SIMSDB>() {
        @Override
        public SIMSDB get() {
            return appModule.provideDatabase();
        }
    };

    public static Builder builder() {
        return new Builder();
    }

    public AppComponent getProviders() {
        return this;
    }

    public static class Builder {
        public AppModule appModule;

        public AppComponent build() {
            AppComponent component = new AppComponent();
            component.appModule = appModule;
            return component;
        }
    }
}
