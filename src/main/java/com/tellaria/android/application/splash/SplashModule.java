/*
 * Binds the SplashDataSource interface to its implementation by returning the given instance
 * unchanged.
 */
package com.tellaria.android.application.splash;

public abstract class SplashModule {

    static SplashDataSource provideSplashDataSource(SplashDataSourceImpl dataSource){
        return dataSource;
    }
}
