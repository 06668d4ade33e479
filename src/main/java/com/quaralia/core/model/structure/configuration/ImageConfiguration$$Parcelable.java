/*
 * Parcels an ImageConfiguration as an identity key followed by its two strings, gloimg then
 * artimg, and reads them back in that order. write and read share the IdentityCollection protocol:
 * a repeated instance is emitted as its key alone and resolved to the object already rebuilt. Each
 * top-level write or CREATOR read starts a new collection.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ImageConfiguration$$Parcelable
    implements Parcelable, ParcelWrapper<ImageConfiguration>
{

    private ImageConfiguration imageConfiguration$$0;
    public static final Creator<ImageConfiguration$$Parcelable> CREATOR = new Creator<ImageConfiguration$$Parcelable>() {


        public ImageConfiguration$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ImageConfiguration$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ImageConfiguration$$Parcelable[] newArray(int i)
        {
            return new ImageConfiguration$$Parcelable[i];
        }

    }
;

    public ImageConfiguration$$Parcelable(ImageConfiguration imageConfiguration)
    {
        imageConfiguration$$0 = imageConfiguration;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        write(imageConfiguration$$0, parcel, i, new IdentityCollection());
    }

    public static ImageConfiguration read(Parcel parcel, IdentityCollection identityMap)
    {
        int i = parcel.readInt();
        // A reserved key here would mean this instance is referenced while it is still being
        // built. The constructor-based rebuild cannot satisfy that, so it throws.
        if(identityMap.containsKey(i))
        {
            if(identityMap.isReserved(i))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ImageConfiguration)identityMap.get(i);
        } else
        {
            int j = identityMap.reserve();
            // The two readString calls run left to right, matching the gloimg then artimg order of
            // write. Parcel.writeString and readString also carry null, so either field can
            // round-trip as null.
            ImageConfiguration imageConfiguration = new ImageConfiguration(parcel.readString(), parcel.readString());
            identityMap.put(j, imageConfiguration);
            identityMap.put(i, imageConfiguration);
            return imageConfiguration;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public static void write(ImageConfiguration imageConfiguration, Parcel parcel, int i, IdentityCollection identityMap)
    {
        int j = identityMap.getKey(imageConfiguration);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            parcel.writeInt(identityMap.put(imageConfiguration));
            parcel.writeString(imageConfiguration.gloimg);
            parcel.writeString(imageConfiguration.artimg);
        }
    }

    public ImageConfiguration getParcel()
    {
        return imageConfiguration$$0;
    }

}
