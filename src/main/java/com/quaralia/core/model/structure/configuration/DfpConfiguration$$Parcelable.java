/*
 * Parcels a DfpConfiguration for Android by pairing a CREATOR that reads with a writeToParcel that
 * writes. Both delegate to the static read and write methods and give them a fresh
 * IdentityCollection on every call. Each object goes out as an int key. An instance already in the
 * map is written only as that key, while a new one is followed by enabled, baseAdUnit and
 * interstitialSwipe in that fixed order.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation of DfpConfiguration
 */
public class DfpConfiguration$$Parcelable implements Parcelable, ParcelWrapper<DfpConfiguration> {
    private DfpConfiguration dfpConfiguration;

    public static final Creator<DfpConfiguration$$Parcelable> CREATOR
            = new Creator<DfpConfiguration$$Parcelable>() {

        @Override
        public DfpConfiguration$$Parcelable createFromParcel(Parcel parcel) {
            return new DfpConfiguration$$Parcelable(
                    DfpConfiguration$$Parcelable.read(parcel, new IdentityCollection())
            );
        }

        @Override
        public DfpConfiguration$$Parcelable[] newArray(int i) {
            return new DfpConfiguration$$Parcelable[i];
        }
    };

    public DfpConfiguration$$Parcelable(DfpConfiguration dfpConfiguration) {
        this.dfpConfiguration = dfpConfiguration;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.dfpConfiguration, parcel, i, new IdentityCollection());
    }

    public static DfpConfiguration read(Parcel parcel, IdentityCollection identityMap) {
        DfpConfiguration dfpConfiguration;
        // Worked case: if the writer sent key 3 with its fields, a later 3 in the same parcel
        // resolves through identityMap.get to that same object.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild " +
                        "building Parcelable and deseralization cannot continue.  This error is " +
                        "most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                dfpConfiguration = (DfpConfiguration) identityMap.get(identity);
            }
        } else {
            int reservation = identityMap.reserve();
            // Fields are read in write order. enabled comes back true only for the int 1, so any
            // other value, not just 0, gives false.
            dfpConfiguration = new DfpConfiguration(
                    parcel.readInt() == 1,
                    parcel.readString(),
                    parcel.readInt()
            );
            identityMap.put(reservation, dfpConfiguration);
            identityMap.put(identity, dfpConfiguration);
        }
        return dfpConfiguration;
    }

    public static void write(DfpConfiguration dfpConfiguration, Parcel parcel, int i,
                             IdentityCollection identityMap) {
        int identity = identityMap.getKey(dfpConfiguration);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its key before any field is written, so the
            // reader can map the same number to the object it builds.
            int key = identityMap.put(dfpConfiguration);
            parcel.writeInt(key);
            parcel.writeInt(dfpConfiguration.enabled ? 1 : 0);
            parcel.writeString(dfpConfiguration.baseAdUnit);
            parcel.writeInt(dfpConfiguration.interstitialSwipe);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DfpConfiguration getParcel() {
        return dfpConfiguration;
    }
}
