/*
 * Lets a TeadsConfiguration travel inside an Android Parcel through Parceler's wrapper pattern.
 * The static write and read pair exchange a key followed by two ints, an enabled flag and rosPid.
 * They keep one IdentityCollection per parcel, so a repeated instance is stored once and read back
 * as the same object.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TeadsConfiguration$$Parcelable
    implements Parcelable, ParcelWrapper<TeadsConfiguration>
{

    private TeadsConfiguration teadsConfiguration;

    public TeadsConfiguration$$Parcelable(TeadsConfiguration teadsconfiguration) {
        teadsConfiguration = teadsconfiguration;
    }

    public int describeContents() {
        return 0;
    }

    public TeadsConfiguration getParcel() {
        return teadsConfiguration;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(teadsConfiguration, parcel, i, new IdentityCollection());
    }

    public static final Parcelable.Creator<TeadsConfiguration$$Parcelable> CREATOR = new Parcelable.Creator<TeadsConfiguration$$Parcelable>() {

        public TeadsConfiguration$$Parcelable createFromParcel(Parcel parcel) {
            return new TeadsConfiguration$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public TeadsConfiguration$$Parcelable[] newArray(int i) {
            return new TeadsConfiguration$$Parcelable[i];
        }

    }
    ;

    /**
     * Two ints are read left to right: the first becomes enabled only when it equals 1, and the
     * second is rosPid unchanged. A writer with enabled true and rosPid 42 emits key, 1, 42, and
     * read returns an equal object.
     */
    public static TeadsConfiguration read(Parcel parcel, IdentityCollection identitycollection) {
        int i = parcel.readInt();
        if (identitycollection.containsKey(i)) {
            if (identitycollection.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TeadsConfiguration)identitycollection.get(i);
        } else {
            // Reserve a slot first so that a reference loop back to this instance is detected.
            int j = identitycollection.reserve();
            TeadsConfiguration teadsconfiguration = new TeadsConfiguration(parcel.readInt() == 1, parcel.readInt());
            // The new object replaces the reservation and is then also filed under the parcel key
            // for later back-references.
            identitycollection.put(j, teadsconfiguration);
            identitycollection.put(i, teadsconfiguration);
            return teadsconfiguration;
        }
    }

    public static void write(TeadsConfiguration teadsconfiguration, Parcel parcel, int i, IdentityCollection identitycollection) {
        int j = identitycollection.getKey(teadsconfiguration);
        // getKey gives -1 for an instance not yet written.
        if (j != -1) {
            parcel.writeInt(j);
        } else {
            parcel.writeInt(identitycollection.put(teadsconfiguration));
            parcel.writeInt(teadsconfiguration.enabled ? 1 : 0);
            parcel.writeInt(teadsconfiguration.rosPid);
        }
    }

}
