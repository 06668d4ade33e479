/*
 * Provides a NotificationView by taking a NotificationViewImpl from the delegate provider and
 * returning that same object as the interface type.
 */
package com.tellaria.android.application.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationProvideFactory implements Factory<NotificationView> {
    private final Provider<NotificationViewImpl> delegateProvider;

    public NotificationProvideFactory(Provider<NotificationViewImpl> delegateProvider) {
        this.delegateProvider = delegateProvider;
    }

    @Override
    public NotificationView get() {
        return provideInstance(delegateProvider.get());
    }

    /**
     * The Object argument is cast, so anything other than a NotificationViewImpl throws
     * ClassCastException. provideActivity's result is dropped, and the cast instance is
     * null-checked and returned.
     */
    public static NotificationView provideInstance(Object delegate) {
        NotificationViewImpl instance = (NotificationViewImpl) delegate;
        NotificationModule.provideActivity(instance);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
