/*
 * Parcels an OfflineConfiguration as an identity key, a page count, and each page through
 * OfflinePage$$Parcelable, and reads it back into an ArrayList. The IdentityCollection is threaded
 * through the page calls, so a page object appearing twice in the list is written once and rebuilt
 * as one shared instance. A count of -1 encodes a null list, so null and empty stay distinct
 * across the round trip.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OfflineConfiguration$$Parcelable
    implements Parcelable, ParcelWrapper<OfflineConfiguration>
{

    private OfflineConfiguration offlineConfiguration$$0;
    public static final Creator<OfflineConfiguration$$Parcelable> CREATOR = new Creator<OfflineConfiguration$$Parcelable>() {


        public OfflineConfiguration$$Parcelable createFromParcel(Parcel parcel)
        {
            return new OfflineConfiguration$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public OfflineConfiguration$$Parcelable[] newArray(int i)
        {
            return new OfflineConfiguration$$Parcelable[i];
        }

    }
;

    public OfflineConfiguration$$Parcelable(OfflineConfiguration offlineConfiguration)
    {
        offlineConfiguration$$0 = offlineConfiguration;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(offlineConfiguration$$0, parcel, i, new IdentityCollection());
    }

    public static OfflineConfiguration read(Parcel parcel, IdentityCollection identityMap)
    {
        int i = parcel.readInt();
        if(identityMap.containsKey(i))
        {
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (OfflineConfiguration)identityMap.get(i);
        } else
        {
            // Reserving before the page reads guards against a page record leading back to this
            // configuration before its constructor has run.
            int j = identityMap.reserve();
            // A negative size marks a null list
            int size = parcel.readInt();
            ArrayList<OfflinePage> arraylist;
            // A count of 0 still yields an empty list rather than null.
            if(size < 0)
            {
                arraylist = null;
            } else
            {
                // Example: a list of two pages was written as 2 followed by two page records, so
                // two reads rebuild them in order. A page already seen contributes only its key
                // and resolves to the earlier instance.
                arraylist = new ArrayList<>(size);
                for(int k = 0; k < size; k++)
                    arraylist.add(OfflinePage$$Parcelable.read(parcel, identityMap));
            }
            OfflineConfiguration offlineConfiguration = new OfflineConfiguration(arraylist);
            identityMap.put(j, offlineConfiguration);
            identityMap.put(i, offlineConfiguration);
            return offlineConfiguration;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public static void write(OfflineConfiguration offlineConfiguration, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int j = identityMap.getKey(offlineConfiguration);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcel.writeInt(identityMap.put(offlineConfiguration));
            List<OfflinePage> list = offlineConfiguration.pages;
            if(list == null)
            {
                parcel.writeInt(-1);
            } else
            {
                // The count comes before the elements so the reader knows how many page records
                // follow.
                parcel.writeInt(list.size());
                for(OfflinePage offlinepage : offlineConfiguration.pages)
                {
                    OfflinePage$$Parcelable.write(offlinepage, parcel, i, identityMap);
                }
            }
        }
    }

    public OfflineConfiguration getParcel()
    {
        return offlineConfiguration$$0;
    }

}
