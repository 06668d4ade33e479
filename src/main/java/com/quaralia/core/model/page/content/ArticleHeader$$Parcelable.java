/*
 * Moves an ArticleHeader into and out of an Android Parcel using Parceler's IdentityCollection.
 * write emits an identity key. For an instance not yet written, it then emits the seven string and
 * long fields in order, followed by the Featured, TypedUrl and two StyledText records, each
 * written through its own wrapper with the same map. read consumes exactly that sequence, so the
 * two methods must change together. writeToParcel and CREATOR each start a fresh map, so sharing
 * is tracked per top-level parcel.
 */
package com.quaralia.core.model.page.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.TypedUrl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ArticleHeader$$Parcelable
        implements Parcelable, ParcelWrapper<ArticleHeader>
{
    private ArticleHeader articleHeader;
    public static final Parcelable.Creator<ArticleHeader$$Parcelable> CREATOR = new Parcelable.Creator<ArticleHeader$$Parcelable>()
    {

        @Override
        public ArticleHeader$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ArticleHeader$$Parcelable(ArticleHeader$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ArticleHeader$$Parcelable[] newArray(int size)
        {
            return new ArticleHeader$$Parcelable[size];
        }

    };
    
    public ArticleHeader$$Parcelable(ArticleHeader articleHeader)
    {
        this.articleHeader = articleHeader;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(articleHeader, parcel, flags, new IdentityCollection());
    }
    
    public static void write(ArticleHeader articleHeader, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(articleHeader);
        // A key other than -1 means this instance was already written to this parcel, so only the
        // key goes out and read returns the same object.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new key, which is written before the
            // fields.
            parcel.writeInt(identityMap.put(articleHeader));
            parcel.writeString(articleHeader.id);
            parcel.writeString(articleHeader.type);
            parcel.writeString(articleHeader.title);
            parcel.writeString(articleHeader.summary);
            parcel.writeLong(articleHeader.dateUts);
            parcel.writeString(articleHeader.url);
            parcel.writeString(articleHeader.contributors);
            // The nested writers share identityMap, so an object reused within the parcel is
            // written in full only once.
            Featured$$Parcelable.write(articleHeader.featured, parcel, flags, identityMap);
            TypedUrl$$Parcelable.write(articleHeader.image, parcel, flags, identityMap);
            StyledText$$Parcelable.write(articleHeader.ribbon, parcel, flags, identityMap);
            StyledText$$Parcelable.write(articleHeader.label, parcel, flags, identityMap);
        }
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public ArticleHeader getParcel()
    {
        return articleHeader;
    }
    
    public static ArticleHeader read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // Already read from this parcel, or still being built (instance loop)
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to a header whose fields are still being read, so no object
            // exists yet to return.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ArticleHeader) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        ArticleHeader result;
        // Arguments are evaluated left to right, so these reads follow the order used by write;
        // the @Builder constructor takes them in ArticleHeader's field declaration order.
        ArticleHeader articleHeader = new ArticleHeader(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString(), Featured$$Parcelable.read(parcel, identityMap), TypedUrl$$Parcelable.read(parcel, identityMap), StyledText$$Parcelable.read(parcel, identityMap), StyledText$$Parcelable.read(parcel, identityMap));
        identityMap.put(reservation, articleHeader);
        // Both the reservation and the key read from the parcel now resolve to the built header
        // for any later reference.
        identityMap.put(identity, result = articleHeader);
        return result;
    }
}
