package com.tellaria.android.application.notification;

public final class NotificationProvideFactory implements h.c.c<NotificationView> {

    public static NotificationView provideInstance(Object delegate) {
        // Throws ClassCastException if delegate is not a NotificationViewImpl.
        NotificationViewImpl instance = (NotificationViewImpl) delegate;
        NotificationModule.provideActivity(instance);
        h.c.e_2.a(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
