/*
 * Copies an AppStructure into an Android Parcel and rebuilds it, writing the configuration, the
 * menu list and the wording map in a fixed order that read consumes in the same order. One
 * IdentityCollection is shared across the nested write and read calls and gives each object an
 * integer identity. An object met again is written as that identity alone and read back as the
 * same instance. A count of -1 stands for a null list or map.
 */
package com.quaralia.core.model.structure;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.structure.configuration.GlobalConfiguration;
import com.quaralia.core.model.structure.configuration.GlobalConfiguration$$Parcelable;
import com.quaralia.core.model.structure.menu.MenuEntry;
import com.quaralia.core.model.structure.menu.MenuEntry$$Parcelable;
import com.quaralia.core.model.structure.wording.WordingKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.MapsUtil;

public class AppStructure$$Parcelable implements Parcelable, ParcelWrapper<AppStructure> {
    public static final Parcelable.Creator<AppStructure$$Parcelable> CREATOR = new Parcelable.Creator<AppStructure$$Parcelable>() {
        public AppStructure$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty IdentityCollection, so identities only
            // link objects within one parcel.
            return new AppStructure$$Parcelable(AppStructure$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppStructure$$Parcelable[] newArray(int size) {
            return new AppStructure$$Parcelable[size];
        }
    };
    private AppStructure appStructure$$0;

    public AppStructure$$Parcelable(AppStructure appStructure) {
        this.appStructure$$0 = appStructure;
    }

    public static AppStructure read(Parcel parcel$$1, IdentityCollection parcelableData$$0) {
        ArrayList arrayList;
        int identity$$0 = parcel$$1.readInt();
        // An unseen identity means the full field data follows. A known one means an already built
        // instance is reused.
        if (!parcelableData$$0.containsKey(identity$$0)) {
            // The slot is reserved before the children are read. A nested reference back to this
            // object while it is still being built then reaches the isReserved branch and fails,
            // instead of recursing.
            int identity$$1 = parcelableData$$0.reserve();
            GlobalConfiguration config$$0 = GlobalConfiguration$$Parcelable.read(parcel$$1, parcelableData$$0);
            int count$$0 = parcel$$1.readInt();
            if (count$$0 < 0) {
                arrayList = null;
            } else {
                arrayList = new ArrayList(count$$0);
                for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                    arrayList.add(MenuEntry$$Parcelable.read(parcel$$1, parcelableData$$0));
                }
            }
            int count$$2 = parcel$$1.readInt();
            // With count -1 the map stays null, and the loop below does not run because its bound
            // is negative.
            HashMap hashMap = count$$2 < 0 ? null : new HashMap(MapsUtil.initialHashMapCapacity(count$$2));
            for (int i$$1 = 0; i$$1 < count$$2; i$$1++) {
                String string$$0 = parcel$$1.readString();
                // Keys travel as enum names. For example "LIVE_ONAIR" becomes
                // WordingKey.LIVE_ONAIR, and a null string gives a null key.
                hashMap.put(string$$0 == null ? null : Enum.valueOf(WordingKey.class, string$$0), parcel$$1.readString());
            }
            AppStructure appStructure$$1 = new AppStructure(config$$0, arrayList, hashMap);
            parcelableData$$0.put(identity$$1, appStructure$$1);
            // The instance is stored under both the reserved and the written identity, so later
            // references by either resolve to it.
            parcelableData$$0.put(identity$$0, appStructure$$1);
            return appStructure$$1;
        } else if (parcelableData$$0.isReserved(identity$$0)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            return (AppStructure) parcelableData$$0.get(identity$$0);
        }
    }

    public static void write(AppStructure appStructure$$1, Parcel parcel$$0, int flags$$0, IdentityCollection parcelableData$$1) {
        int identity$$0 = parcelableData$$1.getKey(appStructure$$1);
        // -1 from getKey means the object has not been written yet in this parcel.
        if (identity$$0 != -1) {
            parcel$$0.writeInt(identity$$0);
            return;
        }
        // The new identity goes first so the reader can register the object before reading its
        // fields.
        parcel$$0.writeInt(parcelableData$$1.put(appStructure$$1));
        GlobalConfiguration$$Parcelable.write(appStructure$$1.config, parcel$$0, flags$$0, parcelableData$$1);
        if (appStructure$$1.menus == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(appStructure$$1.menus.size());
            for (MenuEntry menuEntry : appStructure$$1.menus) {
                MenuEntry$$Parcelable.write(menuEntry, parcel$$0, flags$$0, parcelableData$$1);
            }
        }
        if (appStructure$$1.wordings == null) {
            parcel$$0.writeInt(-1);
            // Returning here skips the entry loop, matching the reader's zero iterations for -1.
            return;
        }
        parcel$$0.writeInt(appStructure$$1.wordings.size());
        for (Map.Entry<WordingKey, String> entry : appStructure$$1.wordings.entrySet()) {
            WordingKey key$$0 = entry.getKey();
            parcel$$0.writeString(key$$0 == null ? null : key$$0.name());
            parcel$$0.writeString(entry.getValue());
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags$$0) {
        write(this.appStructure$$0, parcel$$0, flags$$0, new IdentityCollection());
    }

    public AppStructure getParcel() {
        return this.appStructure$$0;
    }
}
