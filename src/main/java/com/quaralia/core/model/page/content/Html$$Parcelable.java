/*
 * Moves an Html item through an Android Parcel as two strings, text then type. write and read
 * share an IdentityCollection for one pass, so a repeated instance is written as its key alone and
 * read back as the same object. writeToParcel and the CREATOR each start a fresh collection.
 */
package com.quaralia.core.model.page.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Html$$Parcelable implements Parcelable, ParcelWrapper<Html> {
    private Html html;

    public static final Parcelable.Creator<Html$$Parcelable> CREATOR = new Parcelable.Creator<Html$$Parcelable>() {
        public Html$$Parcelable createFromParcel(Parcel parcel) {
            return new Html$$Parcelable(Html$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Html$$Parcelable[] newArray(int size) {
            return new Html$$Parcelable[size];
        }
    };

    public Html$$Parcelable(Html html) {
        this.html = html;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(html, parcel, flags, new IdentityCollection());
    }

    public static void write(Html html, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(html);
        // -1 means this Html was not yet seen in the pass. Otherwise only its key is emitted and
        // the two strings are left out.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key is written before the strings so read can take the leading int as the
            // instance's identity.
            parcel.writeInt(identityCollection.put(html));
            parcel.writeString(html.text);
            parcel.writeString(html.type);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Html getParcel() {
        return html;
    }

    public static Html read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // The key is reserved while its object is still under construction, so deserialization
            // throws rather than returning it.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Html) identityCollection.get(identity);
        } else {
            // Reserved until the puts below, covering the reads of text and type.
            int key = identityCollection.reserve();
            String text = parcel.readString();
            String type = parcel.readString();
            Html html = new Html(text, type);
            identityCollection.put(key, html);
            // Recording the parcel's identity lets a later reference in this pass resolve to the
            // same Html.
            identityCollection.put(identity, html);
            return html;
        }
    }
}
