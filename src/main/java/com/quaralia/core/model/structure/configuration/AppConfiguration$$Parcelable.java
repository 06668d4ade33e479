/*
 * Wraps an AppConfiguration as an Android Parcelable using Parceler's identity-tracking scheme.
 * writeToParcel and CREATOR each open a fresh IdentityCollection and hand it to the static write
 * and read methods. Those methods tag every object with an int key, so an instance that was
 * already written is sent again only as that key. A new instance is written as its key, then
 * title, then four TypedUrl values through TypedUrl$$Parcelable with the same collection, and read
 * must take them in exactly that order.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.TypedUrl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation of AppConfiguration
 */
public class AppConfiguration$$Parcelable implements Parcelable, ParcelWrapper<AppConfiguration> {
    private AppConfiguration appConfiguration;

    /**
     * Android looks up this public static CREATOR to rebuild the wrapper, and each
     * createFromParcel call starts with an empty identity map.
     */
    public static final Creator<AppConfiguration$$Parcelable> CREATOR
            = new Creator<AppConfiguration$$Parcelable>() {

        @Override
        public AppConfiguration$$Parcelable createFromParcel(Parcel parcel) {
            return new AppConfiguration$$Parcelable(
                    AppConfiguration$$Parcelable.read(parcel, new IdentityCollection())
            );
        }

        @Override
        public AppConfiguration$$Parcelable[] newArray(int i) {
            return new AppConfiguration$$Parcelable[i];
        }
    };

    public AppConfiguration$$Parcelable(AppConfiguration appConfiguration) {
        this.appConfiguration = appConfiguration;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.appConfiguration, parcel, i, new IdentityCollection());
    }

    public static AppConfiguration read(Parcel parcel, IdentityCollection identityMap) {
        AppConfiguration appConfiguration;
        // If this key is already in the map, the writer sent only a back-reference, so the
        // existing instance is returned instead of building a new copy.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild " +
                        "building Parcelable and deseralization cannot continue.  This error is " +
                        "most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                appConfiguration = (AppConfiguration) identityMap.get(identity);
            }
        } else {
            // The reservation holds this object's key while its constructor arguments are read. If
            // a nested read meets that key before construction ends, isReserved is true and the
            // loop exception above is thrown.
            int reservation = identityMap.reserve();
            // The arguments are read in write order: title, image, linkApp, linkStore, link.
            // Swapping two of these reads would hand the constructor the wrong URL with no error
            // raised.
            appConfiguration = new AppConfiguration(
                    parcel.readString(),
                    TypedUrl$$Parcelable.read(parcel, identityMap),
                    TypedUrl$$Parcelable.read(parcel, identityMap),
                    TypedUrl$$Parcelable.read(parcel, identityMap),
                    TypedUrl$$Parcelable.read(parcel, identityMap)
            );
            identityMap.put(reservation, appConfiguration);
            identityMap.put(identity, appConfiguration);
        }
        return appConfiguration;
    }

    public static void write(AppConfiguration appConfiguration, Parcel parcel, int i,
                             IdentityCollection identityMap) {
        int identity = identityMap.getKey(appConfiguration);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int key = identityMap.put(appConfiguration);
            parcel.writeInt(key);
            parcel.writeString(appConfiguration.title);
            TypedUrl$$Parcelable.write(
                    appConfiguration.image, parcel, i, identityMap);
            TypedUrl$$Parcelable.write(
                    appConfiguration.linkApp, parcel, i, identityMap);
            TypedUrl$$Parcelable.write(
                    appConfiguration.linkStore, parcel, i, identityMap);
            TypedUrl$$Parcelable.write(
                    appConfiguration.link, parcel, i, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AppConfiguration getParcel() {
        return appConfiguration;
    }
}
