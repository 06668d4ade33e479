/*
 * Writes a StaticConfiguration into an Android Parcel and rebuilds it, following Parceler's
 * scheme. Each instance starts with an identity key, and its nine fields follow as plain strings
 * or nested TypedUrl records. The TypedUrl reader and writer share the same IdentityCollection, so
 * a link object used by several fields is written once and later referenced by key. The field
 * order in write and the argument order in read must stay in step, since the parcel holds no field
 * names.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.TypedUrl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StaticConfiguration$$Parcelable
    implements Parcelable, ParcelWrapper<StaticConfiguration>
{

    private StaticConfiguration staticConfiguration;

    public StaticConfiguration$$Parcelable(StaticConfiguration staticconfiguration) {
        staticConfiguration = staticconfiguration;
    }

    public int describeContents() {
        return 0;
    }

    public StaticConfiguration getParcel() {
        return staticConfiguration;
    }

    /**
     * A new IdentityCollection for each call keeps keys scoped to this one parcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        write(staticConfiguration, parcel, i, new IdentityCollection());
    }

    public static final Parcelable.Creator<StaticConfiguration$$Parcelable> CREATOR = new Parcelable.Creator<StaticConfiguration$$Parcelable>() {

        public StaticConfiguration$$Parcelable createFromParcel(Parcel parcel) {
            return new StaticConfiguration$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public StaticConfiguration$$Parcelable[] newArray(int i) {
            return new StaticConfiguration$$Parcelable[i];
        }

    }
    ;

    /**
     * A key seen before returns the cached instance. A key that is only reserved means the object
     * refers back to itself before its construction finished; that cannot be satisfied, so reading
     * fails.
     */
    public static StaticConfiguration read(Parcel parcel, IdentityCollection identitycollection) {
        int i = parcel.readInt();
        if (identitycollection.containsKey(i)) {
            if (identitycollection.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StaticConfiguration)identitycollection.get(i);
        } else {
            // Reserve a slot first so that a reference loop back to this instance is detected.
            int j = identitycollection.reserve();
            // Arguments are evaluated left to right and map to the constructor in order:
            // appSupport, tellUs, five links from offlineHelpLink to feedbackLink, darkmodestyle,
            // then notificationLink, mirroring write. For example, if the same TypedUrl was
            // written for feedbackLink and notificationLink, the second read finds its key and
            // both fields get one shared object.
            StaticConfiguration staticconfiguration = new StaticConfiguration(
                    parcel.readString(),
                    parcel.readString(),
                    TypedUrl$$Parcelable.read(parcel, identitycollection),
                    TypedUrl$$Parcelable.read(parcel, identitycollection),
                    TypedUrl$$Parcelable.read(parcel, identitycollection),
                    TypedUrl$$Parcelable.read(parcel, identitycollection),
                    TypedUrl$$Parcelable.read(parcel, identitycollection),
                    parcel.readString(),
                    TypedUrl$$Parcelable.read(parcel, identitycollection));
            identitycollection.put(j, staticconfiguration);
            identitycollection.put(i, staticconfiguration);
            return staticconfiguration;
        }
    }

    public static void write(StaticConfiguration staticconfiguration, Parcel parcel, int i, IdentityCollection identitycollection) {
        int j = identitycollection.getKey(staticconfiguration);
        if (j != -1) {
            parcel.writeInt(j);
        } else {
            // put registers the instance and returns the new key, which read will use to cache the
            // rebuilt object.
            parcel.writeInt(identitycollection.put(staticconfiguration));
            parcel.writeString(staticconfiguration.appSupport);
            parcel.writeString(staticconfiguration.tellUs);
            TypedUrl$$Parcelable.write(staticconfiguration.offlineHelpLink, parcel, i, identitycollection);
            TypedUrl$$Parcelable.write(staticconfiguration.dataSavingHelpLink, parcel, i, identitycollection);
            TypedUrl$$Parcelable.write(staticconfiguration.aboutTellaRiaLink, parcel, i, identitycollection);
            TypedUrl$$Parcelable.write(staticconfiguration.privacyPolicyLink, parcel, i, identitycollection);
            TypedUrl$$Parcelable.write(staticconfiguration.feedbackLink, parcel, i, identitycollection);
            parcel.writeString(staticconfiguration.darkmodestyle);
            TypedUrl$$Parcelable.write(staticconfiguration.notificationLink, parcel, i, identitycollection);
        }
    }

}
