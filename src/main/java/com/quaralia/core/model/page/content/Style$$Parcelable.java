/*
 * Flattens a Style into an Android Parcel and rebuilds it, using a Parceler IdentityCollection
 * that gives each instance one int key per pass. write emits the key, then the theme name or null,
 * then bg. read consumes the same three values in that order, so the two methods must change
 * together. An instance already seen in a pass is written as its key alone, and read returns the
 * object cached under that key. CREATOR and writeToParcel each start a fresh collection, while the
 * StyledText and TypedContents wrappers call the static methods with their own shared one.
 */
package com.quaralia.core.model.page.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.PageHeaderTheme;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Style$$Parcelable
    implements Parcelable, ParcelWrapper<Style>
{

    private Style style;
    public static final Parcelable.Creator<Style$$Parcelable> CREATOR = new Parcelable.Creator<Style$$Parcelable>() {

        @Override
        public Style$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Style$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Style$$Parcelable[] newArray(int size)
        {
            return new Style$$Parcelable[size];
        }

    }
;

    public Style$$Parcelable(Style style)
    {
        this.style = style;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public Style getParcel()
    {
        return style;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(style, parcel, flags, new IdentityCollection());
    }

    public static Style read(Parcel parcel, IdentityCollection identityMap)
    {
        // The first int is always the key that write emitted, either a new key or a back-reference
        // to an object already built in this pass.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Style)identityMap.get(identity);
        } else
        {
            // Reserve a slot so a loop back to this instance is detected while it is being built
            int reservation = identityMap.reserve();
            String themeName = parcel.readString();
            // The theme travels as its enum name, and null stays null; a name that is not a
            // PageHeaderTheme constant makes Enum.valueOf throw IllegalArgumentException.
            PageHeaderTheme theme = themeName == null ? null : Enum.valueOf(PageHeaderTheme.class, themeName);
            int bg = parcel.readInt();
            Style style = new Style(theme, bg);
            // Both the reserved slot and the written key now point to the finished object, so
            // later back-references resolve to it.
            identityMap.put(reservation, style);
            identityMap.put(identity, style);
            return style;
        }
    }

    public static void write(Style style, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey gives -1 for an instance not yet seen in this pass, so a Style reached twice is
        // written in full once and then as its bare key.
        int identity = identityMap.getKey(style);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(style));
            PageHeaderTheme theme = style.theme;
            parcel.writeString(theme == null ? null : theme.name());
            parcel.writeInt(style.bg);
        }
    }
}
