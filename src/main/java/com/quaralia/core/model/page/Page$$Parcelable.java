/*
 * Parcels a Page by writing its identity, then id, the type's enum name, the header and the list
 * of TypedContents, and finally pagination, tracking and ads. Each nested object goes through its
 * own wrapper's static write with one shared IdentityCollection. read walks the same sequence and
 * builds the Page with its constructor once every part is in hand, so a change to the order in one
 * method must be matched in the other. Objects that occur more than once in the graph are written
 * once and restored as a single shared instance.
 */
package com.quaralia.core.model.page;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.page.content.TypedContents;
import com.quaralia.core.model.page.content.TypedContents$$Parcelable;
import com.quaralia.core.model.page.header.PageHeader;
import com.quaralia.core.model.page.header.PageHeader$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Page$$Parcelable implements Parcelable, ParcelWrapper<Page> {
    private Page page;

    public static final Parcelable.Creator<Page$$Parcelable> CREATOR = new Parcelable.Creator<Page$$Parcelable>() {
        @Override
        public Page$$Parcelable createFromParcel(Parcel parcel) {
            return new Page$$Parcelable(Page$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Page$$Parcelable[] newArray(int size) {
            return new Page$$Parcelable[size];
        }
    };

    public Page$$Parcelable(Page page) {
        this.page = page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.page, parcel, flags, new IdentityCollection());
    }

    public static Page read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        int reservation;
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Page) identityMap.get(identity);
            }
        } else {
            reservation = identityMap.reserve();
            String id = parcel.readString();
            String typeName = parcel.readString();
            Page.PageType type;
            // A null type is parcelled as a null string. Any other name goes through Enum.valueOf,
            // which throws IllegalArgumentException if the name matches no PageType constant, for
            // example after a constant is renamed between write and read.
            if (typeName == null) {
                type = null;
            } else {
                type = Enum.valueOf(Page.PageType.class, typeName);
            }

            PageHeader pageHeader = PageHeader$$Parcelable.read(parcel, identityMap);
            int size = parcel.readInt();
            ArrayList<TypedContents> pageContent;
            // A negative count means the list was null; otherwise exactly size elements follow,
            // and a count of 0 gives an empty list.
            if (size < 0) {
                pageContent = null;
            } else {
                pageContent = new ArrayList<>(size);

                for (int index = 0; index < size; ++index) {
                    pageContent.add(TypedContents$$Parcelable.read(parcel, identityMap));
                }
            }

            Pagination pagination = Pagination$$Parcelable.read(parcel, identityMap);
            Tracking tracking = Tracking$$Parcelable.read(parcel, identityMap);
            Ads ads = Ads$$Parcelable.read(parcel, identityMap);
            // Arguments follow the field order of Page, since Lombok's @Builder derives the
            // constructor from that order.
            Page page = new Page(id, type, pageHeader, pageContent, pagination, tracking, ads);
            identityMap.put(reservation, page);
            identityMap.put(identity, page);
            return page;
        }
    }

    public static void write(Page page, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(page);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(page);
            parcel.writeInt(identity);
            parcel.writeString(page.id);
            // The enum is stored by name() and not by its Json name, so PAGE is written as "PAGE".
            Page.PageType type = page.type;
            String typeName;
            if (type == null) {
                typeName = null;
            } else {
                typeName = type.name();
            }

            parcel.writeString(typeName);
            PageHeader$$Parcelable.write(page.pageHeader, parcel, flags, identityMap);
            List<TypedContents> pageContent = page.pageContent;
            if (pageContent == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(pageContent.size());

                // Each element goes through the shared identityMap, so a TypedContents appearing
                // twice in the list is written in full only once.
                for (TypedContents contents : page.pageContent) {
                    TypedContents$$Parcelable.write(contents, parcel, flags, identityMap);
                }
            }

            Pagination$$Parcelable.write(page.pagination, parcel, flags, identityMap);
            Tracking$$Parcelable.write(page.tracking, parcel, flags, identityMap);
            Ads$$Parcelable.write(page.ads, parcel, flags, identityMap);
        }
    }

    @Override
    public Page getParcel() {
        return this.page;
    }
}
