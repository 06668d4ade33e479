/*
 * Flattens a GenericTrackingConfiguration into an Android Parcel and rebuilds it, as a Parceler
 * wrapper. write emits an identity key and then, for an instance not yet seen, the flag as an int.
 * read consumes the same sequence and uses the shared IdentityCollection, so an instance written
 * twice comes back as one object. CREATOR starts each top-level read with a fresh
 * IdentityCollection, so sharing only spans one parcelled tree.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GenericTrackingConfiguration$$Parcelable
    implements Parcelable, ParcelWrapper<GenericTrackingConfiguration>
{

    private GenericTrackingConfiguration genericTrackingConfiguration$$0;
    /**
     * Android looks up this public static field by name to rebuild the wrapper from a parcel.
     */
    public static final Creator<GenericTrackingConfiguration$$Parcelable> CREATOR = new Creator<GenericTrackingConfiguration$$Parcelable>() {


        public GenericTrackingConfiguration$$Parcelable createFromParcel(Parcel parcel)
        {
            return new GenericTrackingConfiguration$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public GenericTrackingConfiguration$$Parcelable[] newArray(int i)
        {
            return new GenericTrackingConfiguration$$Parcelable[i];
        }

    }
;

    public GenericTrackingConfiguration$$Parcelable(GenericTrackingConfiguration genericTrackingConfiguration)
    {
        genericTrackingConfiguration$$0 = genericTrackingConfiguration;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection per call scopes the identity keys to this single write.
        write(genericTrackingConfiguration$$0, parcel, i, new IdentityCollection());
    }

    public static GenericTrackingConfiguration read(Parcel parcel, IdentityCollection identityMap)
    {
        int i = parcel.readInt();
        // A known key means this instance was already read in this tree. A reserved key means its
        // construction is still in progress, which the constructor-based rebuild cannot resolve.
        if(identityMap.containsKey(i))
        {
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (GenericTrackingConfiguration)identityMap.get(i);
        } else
        {
            int j = identityMap.reserve();
            // Any int other than 1 reads as false, so a stored 2 would come back as false.
            GenericTrackingConfiguration genericTrackingConfiguration = new GenericTrackingConfiguration(parcel.readInt() == 1);
            identityMap.put(j, genericTrackingConfiguration);
            identityMap.put(i, genericTrackingConfiguration);
            return genericTrackingConfiguration;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public static void write(GenericTrackingConfiguration genericTrackingConfiguration, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int j = identityMap.getKey(genericTrackingConfiguration);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcel.writeInt(identityMap.put(genericTrackingConfiguration));
            // A true flag with key k lays out as k then 1; a false one as k then 0.
            parcel.writeInt(genericTrackingConfiguration.enabled ? 1 : 0);
        }
    }

    public GenericTrackingConfiguration getParcel()
    {
        return genericTrackingConfiguration$$0;
    }

}
