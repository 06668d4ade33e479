/*
 * Parcels a GlobalConfiguration by writing its identity key followed by its five nested
 * configurations, each handed to that type's own wrapper. read takes them back in the same order
 * and calls the five-argument constructor. The one IdentityCollection is passed down every nested
 * read and write, so a nested instance referenced from two places is written in full once and
 * restored as a single shared object. CREATOR and writeToParcel each start a fresh collection, so
 * identity is tracked per parcel operation.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GlobalConfiguration$$Parcelable
    implements Parcelable, ParcelWrapper<GlobalConfiguration>
{

    private GlobalConfiguration globalConfiguration$$0;
    public static final Creator<GlobalConfiguration$$Parcelable> CREATOR = new Creator<GlobalConfiguration$$Parcelable>() {


        public GlobalConfiguration$$Parcelable createFromParcel(Parcel parcel)
        {
            return new GlobalConfiguration$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public GlobalConfiguration$$Parcelable[] newArray(int i)
        {
            return new GlobalConfiguration$$Parcelable[i];
        }

    }
;

    public GlobalConfiguration$$Parcelable(GlobalConfiguration globalConfiguration)
    {
        globalConfiguration$$0 = globalConfiguration;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(globalConfiguration$$0, parcel, i, new IdentityCollection());
    }

    public static GlobalConfiguration read(Parcel parcel, IdentityCollection identityMap)
    {
        int i = parcel.readInt();
        if(identityMap.containsKey(i))
        {
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (GlobalConfiguration)identityMap.get(i);
        } else
        {
            // The key is reserved before the nested reads run, because the object cannot exist
            // until all five arguments are read. A nested record pointing back at it hits the
            // reserved key and throws instead of recursing.
            int j = identityMap.reserve();
            // Java evaluates constructor arguments left to right, so this order must match the
            // write order below. Swapping one side alone would feed one type's bytes to another
            // type's reader.
            GlobalConfiguration globalConfiguration = new GlobalConfiguration(ImageConfiguration$$Parcelable.read(parcel, identityMap), StaticConfiguration$$Parcelable.read(parcel, identityMap), OfflineConfiguration$$Parcelable.read(parcel, identityMap), AdsConfiguration$$Parcelable.read(parcel, identityMap), TrackingConfiguration$$Parcelable.read(parcel, identityMap));
            identityMap.put(j, globalConfiguration);
            identityMap.put(i, globalConfiguration);
            return globalConfiguration;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public static void write(GlobalConfiguration globalConfiguration, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int j = identityMap.getKey(globalConfiguration);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // Registering the instance before its children means any later reference to it in this
            // tree emits only its key.
            parcel.writeInt(identityMap.put(globalConfiguration));
            ImageConfiguration$$Parcelable.write(globalConfiguration.imageConfiguration, parcel, i, identityMap);
            StaticConfiguration$$Parcelable.write(globalConfiguration.staticConfiguration, parcel, i, identityMap);
            OfflineConfiguration$$Parcelable.write(globalConfiguration.offlineConfiguration, parcel, i, identityMap);
            AdsConfiguration$$Parcelable.write(globalConfiguration.adsConfiguration, parcel, i, identityMap);
            TrackingConfiguration$$Parcelable.write(globalConfiguration.trackingConfiguration, parcel, i, identityMap);
        }
    }

    public GlobalConfiguration getParcel()
    {
        return globalConfiguration$$0;
    }

}
