/*
 * Flattens a TypedContents into a Parcel and rebuilds it. write emits an identity key, the content
 * type's enum name, the title, the link through TypedUrl$$Parcelable, the style through
 * Style$$Parcelable, and last the content list through TypedContents.ContentListParceler. read
 * consumes the same values in the same order. The link and the style share this pass's
 * IdentityCollection, so instances repeated across them are sent once. The content list is written
 * with Parcel.writeList and does not use the collection. A reserved key met during read signals a
 * loop and throws.
 */
package com.quaralia.core.model.page.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.TypedUrl$$Parcelable;

import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TypedContents$$Parcelable
    implements Parcelable, ParcelWrapper<TypedContents>
{

    private TypedContents typedContents;
    public static final Parcelable.Creator<TypedContents$$Parcelable> CREATOR = new Parcelable.Creator<TypedContents$$Parcelable>() {

        @Override
        public TypedContents$$Parcelable createFromParcel(Parcel parcel)
        {
            return new TypedContents$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TypedContents$$Parcelable[] newArray(int size)
        {
            return new TypedContents$$Parcelable[size];
        }

    }
;

    public TypedContents$$Parcelable(TypedContents typedContents)
    {
        this.typedContents = typedContents;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public TypedContents getParcel()
    {
        return typedContents;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(typedContents, parcel, flags, new IdentityCollection());
    }

    public static TypedContents read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (TypedContents)identityMap.get(identity);
        } else
        {
            // Reserve a slot so a loop back to this instance is detected while it is being built
            int reservation = identityMap.reserve();
            String typeName = parcel.readString();
            // A null type round-trips as null; a name that is not a ContentType constant makes
            // Enum.valueOf throw IllegalArgumentException.
            TypedContents.ContentType contenttype = typeName == null ? null : Enum.valueOf(TypedContents.ContentType.class, typeName);
            String s = parcel.readString();
            // The link and the style are read with the same identityMap, so a back-reference
            // inside them resolves to objects already built in this pass.
            TypedUrl typedurl = TypedUrl$$Parcelable.read(parcel, identityMap);
            Style style = Style$$Parcelable.read(parcel, identityMap);
            // The converter keeps no state, so a new instance per call is harmless, and reading
            // always yields a new ArrayList.
            List<PageContent> list = new TypedContents.ContentListParceler().fromParcel(parcel);
            // The object is built only after every nested field is read, so a nested
            // back-reference to this key would find it reserved rather than built.
            TypedContents contents = new TypedContents(contenttype, s, typedurl, style, list);
            identityMap.put(reservation, contents);
            identityMap.put(identity, contents);
            return contents;
        }
    }

    public static void write(TypedContents typedcontents, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(typedcontents);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(typedcontents));
            TypedContents.ContentType type = typedcontents.type;
            parcel.writeString(type == null ? null : type.name());
            parcel.writeString(typedcontents.title);
            TypedUrl$$Parcelable.write(typedcontents.link, parcel, flags, identityMap);
            Style$$Parcelable.write(typedcontents.style, parcel, flags, identityMap);
            // The list goes last, after the fixed fields; moving it would break the order that
            // read depends on.
            new TypedContents.ContentListParceler().toParcel(typedcontents.content, parcel);
        }
    }
}
