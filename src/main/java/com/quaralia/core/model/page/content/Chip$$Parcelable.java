/*
 * Parcels a Chip for Android using Parceler's IdentityCollection. write sends an identity key; for
 * a first-seen instance it then sends the id, type and title strings and the TypedUrl link,
 * written through TypedUrl$$Parcelable with the same map. read consumes the key and the same four
 * values in that order. A key seen before resolves to the already built Chip instead of reading
 * the fields again.
 */
package com.quaralia.core.model.page.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.TypedUrl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Chip$$Parcelable
        implements Parcelable, ParcelWrapper<Chip>
{
    private Chip chip;
    public static final android.os.Parcelable.Creator<Chip$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Chip$$Parcelable>()
    {

        @Override
        public Chip$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Chip$$Parcelable(Chip$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Chip$$Parcelable[] newArray(int size)
        {
            return new Chip$$Parcelable[size];
        }

    };
    
    public Chip$$Parcelable(Chip chip)
    {
        this.chip = chip;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(chip, parcel, flags, new IdentityCollection());
    }
    
    public static void write(Chip chip, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(chip);
        // Any key other than -1 means the chip was written earlier in this parcel, so only its key
        // is sent.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(chip));
            parcel.writeString(chip.id);
            parcel.writeString(chip.type);
            parcel.writeString(chip.title);
            TypedUrl$$Parcelable.write(chip.link, parcel, flags, identityMap);
        }
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public Chip getParcel()
    {
        return chip;
    }
    
    public static Chip read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // Already read from this parcel, or still being built (instance loop)
        if (identityMap.containsKey(identity)) {
            // A reserved key means this chip is still being built, so no object exists yet to
            // return.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Chip) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        Chip result;
        // Left-to-right argument evaluation keeps these reads in the same order as write.
        Chip chip = new Chip(parcel.readString(), parcel.readString(), parcel.readString(), TypedUrl$$Parcelable.read(parcel, identityMap));
        identityMap.put(reservation, chip);
        // Both the reservation and the parcel key now resolve to the built chip.
        identityMap.put(identity, result = chip);
        return result;
    }
}
