/*
 * Hands callers one database and one API service and rebuilds each only when its input changes.
 * Both methods lock on the class, so every AppModule instance and every thread shares the static
 * cache.
 */
package com.ap.sas.schoolactivities.di;

import android.content.Context;

import androidx.room.Room;

import com.ap.sas.schoolactivities.room.SIMSDB;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.ApiService;

/**
 * Builds the Room database and the Retrofit ApiService. The base URL is the one SplashScreen stored
 * under "BASE_URL" in the "SIMS_MA_NEW" preferences. Both are kept for the process: the database
 * per application context, the service per base URL.
 */
public class AppModule {
    public static Context databaseContext;
    public static SIMSDB database;
    /**
     * Null until the first service is built, so the first provideApiService call always builds
     * one.
     */
    public static String serviceBaseUrl;
    public static ApiService apiService;

    /**
     * Holds the application context, not the caller's, so the static cache never keeps an activity
     * alive.
     */
    public final Context context;

    public AppModule(Context context) {
        this.context = context.getApplicationContext();
    }

    public SIMSDB provideDatabase() {
        synchronized (AppModule.class) {
            // Contexts are compared by reference, and the old database is closed before a new one
            // opens the same file.
            if (database == null || databaseContext != context) {
                if (database != null) {
                    database.close();
                }
                database = Room.databaseBuilder(context, SIMSDB.class, "SIMSDB").build();
                databaseContext = context;
            }
            return database;
        }
    }

    public ApiService provideApiService() {
        // Read outside the lock, so a URL saved later makes the next call rebuild the service;
        // Retrofit needs an absolute URL whose path ends in '/'.
        String baseUrl = context.getSharedPreferences("SIMS_MA_NEW", Context.MODE_PRIVATE).getString("BASE_URL", "");
        synchronized (AppModule.class) {
            if (apiService == null || !baseUrl.equals(serviceBaseUrl)) {
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(300L, TimeUnit.SECONDS)
                        .readTimeout(300L, TimeUnit.SECONDS)
                        .writeTimeout(300L, TimeUnit.SECONDS)
                        .build();
                apiService = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(ApiService.class);
                serviceBaseUrl = baseUrl;
            }
            return apiService;
        }
    }
}
