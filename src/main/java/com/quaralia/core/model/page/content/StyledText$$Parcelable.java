/*
 * Flattens a StyledText into a Parcel and rebuilds it: an identity key, the text string, then its
 * Style through Style$$Parcelable with the same IdentityCollection. A Style shared by several
 * StyledText values in one pass is therefore sent once and comes back as one shared object. read
 * must consume fields in exactly the order write emits them. Back-references are resolved from the
 * collection, and a key that is still reserved, because its object is mid-construction, makes read
 * throw.
 */
package com.quaralia.core.model.page.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StyledText$$Parcelable
    implements Parcelable, ParcelWrapper<StyledText>
{

    private StyledText styledText;
    public static final Parcelable.Creator<StyledText$$Parcelable> CREATOR = new Parcelable.Creator<StyledText$$Parcelable>() {

        @Override
        public StyledText$$Parcelable createFromParcel(Parcel parcel)
        {
            return new StyledText$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StyledText$$Parcelable[] newArray(int size)
        {
            return new StyledText$$Parcelable[size];
        }

    }
;

    public StyledText$$Parcelable(StyledText styledText)
    {
        this.styledText = styledText;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public StyledText getParcel()
    {
        return styledText;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(styledText, parcel, flags, new IdentityCollection());
    }

    public static StyledText read(Parcel parcel, IdentityCollection identityMap)
    {
        // This key is new on first sight; otherwise it refers back to an object built earlier in
        // this pass.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (StyledText)identityMap.get(identity);
        } else
        {
            // Reserve a slot so a loop back to this instance is detected while it is being built
            int reservation = identityMap.reserve();
            String text = parcel.readString();
            // The nested Style is read before the StyledText exists, which is why the reservation
            // above guards against a loop back to this key.
            Style style = Style$$Parcelable.read(parcel, identityMap);
            StyledText styledText = new StyledText(text, style);
            // Registering under both keys lets any later back-reference to this StyledText return
            // the same object.
            identityMap.put(reservation, styledText);
            identityMap.put(identity, styledText);
            return styledText;
        }
    }

    public static void write(StyledText styledtext, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(styledtext);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(styledtext));
            parcel.writeString(styledtext.text);
            // The Style shares this pass's collection, so a Style already written elsewhere in the
            // pass costs only its key here.
            Style$$Parcelable.write(styledtext.style, parcel, flags, identityMap);
        }
    }
}
