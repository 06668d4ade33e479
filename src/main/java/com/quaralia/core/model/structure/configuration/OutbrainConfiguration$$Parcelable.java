/*
 * Carries an OutbrainConfiguration through an Android Parcel for Parceler. The static write and
 * read methods share one IdentityCollection per parcel, so a repeated instance is written as a key
 * only and read back as the same object. The parcel layout is the key, an int for enabled, then
 * appKey, and read must take them in that order.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OutbrainConfiguration$$Parcelable
    implements Parcelable, ParcelWrapper<OutbrainConfiguration>
{

    private OutbrainConfiguration outbrainConfiguration;

    public OutbrainConfiguration$$Parcelable(OutbrainConfiguration outbrainconfiguration) {
        outbrainConfiguration = outbrainconfiguration;
    }

    /**
     * Zero, since nothing written here needs special handling such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public OutbrainConfiguration getParcel() {
        return outbrainConfiguration;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(outbrainConfiguration, parcel, i, new IdentityCollection());
    }

    /**
     * Android looks up this static CREATOR to rebuild the wrapper, and each createFromParcel call
     * begins with an empty identity collection.
     */
    public static final Parcelable.Creator<OutbrainConfiguration$$Parcelable> CREATOR = new Parcelable.Creator<OutbrainConfiguration$$Parcelable>() {

        public OutbrainConfiguration$$Parcelable createFromParcel(Parcel parcel) {
            return new OutbrainConfiguration$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public OutbrainConfiguration$$Parcelable[] newArray(int i) {
            return new OutbrainConfiguration$$Parcelable[i];
        }

    }
    ;

    public static OutbrainConfiguration read(Parcel parcel, IdentityCollection identitycollection) {
        int i = parcel.readInt();
        if (identitycollection.containsKey(i)) {
            if (identitycollection.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OutbrainConfiguration)identitycollection.get(i);
        } else {
            // Reserve a slot first so that a reference loop back to this instance is detected.
            int j = identitycollection.reserve();
            // Java evaluates constructor arguments left to right, so the flag int is read before
            // the string, matching write. Only 1 decodes as true; a parcel holding 0 or any other
            // int gives false.
            OutbrainConfiguration outbrainconfiguration = new OutbrainConfiguration(parcel.readInt() == 1, parcel.readString());
            identitycollection.put(j, outbrainconfiguration);
            identitycollection.put(i, outbrainconfiguration);
            return outbrainconfiguration;
        }
    }

    public static void write(OutbrainConfiguration outbrainconfiguration, Parcel parcel, int i, IdentityCollection identitycollection) {
        int j = identitycollection.getKey(outbrainconfiguration);
        if (j != -1) {
            parcel.writeInt(j);
        } else {
            parcel.writeInt(identitycollection.put(outbrainconfiguration));
            // true is stored as 1 and false as 0.
            parcel.writeInt(outbrainconfiguration.enabled ? 1 : 0);
            parcel.writeString(outbrainconfiguration.appKey);
        }
    }

}
