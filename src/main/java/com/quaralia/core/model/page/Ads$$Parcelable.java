/*
 * Parcels an Ads object, whose only field is an interstitial DfpMpu. write records the Ads key and
 * then delegates the field to DfpMpu$$Parcelable.write with the same IdentityCollection. read
 * mirrors this by delegating to DfpMpu$$Parcelable.read. Sharing one collection keeps key
 * numbering continuous across the nested objects, so an instance met twice within one parcel is
 * written in full only once.
 */
package com.quaralia.core.model.page;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.page.content.DfpMpu;
import com.quaralia.core.model.page.content.DfpMpu$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Ads$$Parcelable implements Parcelable, ParcelWrapper<Ads> {

    private Ads ads;

    public static final Parcelable.Creator<Ads$$Parcelable> CREATOR =
            new Parcelable.Creator<Ads$$Parcelable>() {
                @Override
                public Ads$$Parcelable createFromParcel(Parcel parcel) {
                    return new Ads$$Parcelable(Ads$$Parcelable.read(parcel, new IdentityCollection()));
                }

                @Override
                public Ads$$Parcelable[] newArray(int size) {
                    return new Ads$$Parcelable[size];
                }

            };

    public Ads$$Parcelable(Ads ads) {
         this.ads = ads;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Ads$$Parcelable.write(this.ads, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Ads getParcel() {
        return this.ads;
    }


    public static Ads read(Parcel parcel, IdentityCollection identityCollection) {
        Ads ads = null;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                ads = (Ads) identityCollection.get(identity);
            }
        } else {
            // Reserving before the nested read puts this object's key ahead of any keys the DfpMpu
            // read takes. This matches the writer, which calls put for Ads before writing the
            // field.
            int reservation = identityCollection.reserve();
            DfpMpu interstitial = DfpMpu$$Parcelable.read(parcel, identityCollection);
            Ads newAds = new Ads(interstitial);
            identityCollection.put(reservation, newAds);
            identityCollection.put(identity, newAds);
            ads = newAds;
        }
        return ads;
    }


    public static void write(Ads ads, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(ads);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(ads));
            // Passing the caller's collection rather than a new one is what lets the nested object
            // share numbering with its parent.
            DfpMpu$$Parcelable.write(ads.interstitial, parcel, flags, identityCollection);
        }
    }

}
