/*
 * Moves an Article through an Android Parcel. Strings and timestamps are written directly, while
 * the image and the two StyledText values go through their own wrappers with the same identityMap.
 * Within one write or one read, a repeated instance is reduced to its integer key and restored as
 * that same object. A Parcel holds no field names, so write and read must list the eleven values
 * in identical order, and adding or moving a field means changing both. Read builds the Article
 * only after every value has been read.
 */
package com.quaralia.core.model.page.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.TypedUrl$$Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Article$$Parcelable
    implements Parcelable, ParcelWrapper<Article>
{

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Article$$Parcelable.write(article$$0, out, flags, new org.parceler.IdentityCollection());
    }

    public static void write(Article input, Parcel out, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey returns -1 for an unseen Article. Otherwise only its key is written and nothing
        // else follows.
        int identity = identityMap.getKey(input);
        if (identity != -1) {
            out.writeInt(identity);
        } else {
            out.writeInt(identityMap.put(input));
            out.writeString(input.id);
            out.writeString(input.type);
            out.writeString(input.title);
            // creationUts and updateUts are primitive longs, so no null case arises. The String
            // fields go through writeString, which also accepts null.
            out.writeLong(input.creationUts);
            out.writeLong(input.updateUts);
            out.writeString(input.text);
            out.writeString(input.url);
            // Nested values are written by their wrappers at fixed positions. The read method must
            // call the matching reader at the same point, between url and author.
            TypedUrl$$Parcelable.write(input.image, out, flags, identityMap);
            out.writeString(input.author);
            StyledText$$Parcelable.write(input.ribbon, out, flags, identityMap);
            StyledText$$Parcelable.write(input.label, out, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Article getParcel() {
        return article$$0;
    }

    public static final Parcelable.Creator<Article$$Parcelable> CREATOR = new Creator<Article$$Parcelable>() {


        @Override
        public Article$$Parcelable createFromParcel(Parcel parcel0) {
            return new Article$$Parcelable(Article$$Parcelable.read(parcel0, new org.parceler.IdentityCollection()));
        }

        @Override
        public Article$$Parcelable[] newArray(int size) {
            return new Article$$Parcelable[size] ;
        }
    };
    private Article article$$0;

    public Article$$Parcelable(Article article$$0$) {
        article$$0 = article$$0$;
    }

    public static Article read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
        Article article;
        int identity = parcel.readInt();
        if ( identityMap.containsKey(identity) ) {
            // A reserved key means this Article is still mid-read. It can't be returned, because
            // it is only constructed once all its values are read.
            if ( identityMap.isReserved(identity) ) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Article) identityMap.get(identity);
        }
        String id;
        String type;
        String title;
        long creationUts;
        long updateUts;
        String text;
        String url;
        TypedUrl image;
        String author;
        StyledText ribbon;
        StyledText label;
        // Claims this object's key before the nested reads of image, ribbon and label.
        int key = identityMap.reserve();
        id = parcel.readString();
        type = parcel.readString();
        title = parcel.readString();
        creationUts = parcel.readLong();
        updateUts = parcel.readLong();
        text = parcel.readString();
        url = parcel.readString();
        image = TypedUrl$$Parcelable.read(parcel, identityMap);
        author = parcel.readString();
        ribbon = StyledText$$Parcelable.read(parcel, identityMap);
        label = StyledText$$Parcelable.read(parcel, identityMap);
        // Arguments follow the constructor's field order. Here id and type, both Strings, would
        // silently swap if reordered.
        article = new Article(
            id,
            type,
            title,
            creationUts,
            updateUts,
            text,
            url,
            image,
            author,
            ribbon,
            label
        );
        // Swaps the reservation for the finished Article and maps the parcel's key to it for any
        // later back-reference.
        identityMap.put(key, article);
        identityMap.put(identity, article);
        return article;
    }
}
