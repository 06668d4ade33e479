/*
 * Wraps an AppLanguage for an Android Parcel, writing id, title, ISO code and the right-to-left
 * flag, and reading them back in that same order. An IdentityCollection passed through write and
 * read records each instance under an integer key, so the same object written twice in one parcel
 * is stored once and read back as one shared instance.
 */
package com.quaralia.core.model.language;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppLanguage$$Parcelable
    implements Parcelable, ParcelWrapper<com.quaralia.core.model.language.AppLanguage> {
  private com.quaralia.core.model.language.AppLanguage appLanguage;

  public static final android.os.Parcelable.Creator<AppLanguage$$Parcelable> CREATOR = new android.os.Parcelable.Creator<AppLanguage$$Parcelable>() {
    @Override
    public AppLanguage$$Parcelable createFromParcel(Parcel parcel) {
      return new AppLanguage$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public AppLanguage$$Parcelable[] newArray(int size) {
      return new AppLanguage$$Parcelable[size];
    }
  };

  public AppLanguage$$Parcelable(com.quaralia.core.model.language.AppLanguage appLanguage) {
    this.appLanguage = appLanguage;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(appLanguage, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.quaralia.core.model.language.AppLanguage appLanguage, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    int identity = identityMap.getKey(appLanguage);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(appLanguage));
      parcel.writeString(appLanguage.id);
      parcel.writeString(appLanguage.title);
      parcel.writeString(appLanguage.iso);
      // The boolean goes out as 1 or 0; read treats only 1 as true, so any other int becomes
      // false.
      parcel.writeInt(appLanguage.rtl ? 1 : 0);
    }
  }

  public static AppLanguage read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key means this instance is still being built further up the call chain, so
      // returning it would hand out an unfinished object.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AppLanguage) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    String id = parcel.readString();
    String title = parcel.readString();
    String iso = parcel.readString();
    boolean rtl = parcel.readInt() == 1;
    com.quaralia.core.model.language.AppLanguage appLanguage;
    appLanguage = new com.quaralia.core.model.language.AppLanguage(id, title, iso, rtl);
    // Storing under both the reservation and the read identity lets later references by either key
    // return this instance.
    identityMap.put(reservation, appLanguage);
    identityMap.put(identity, appLanguage);
    return appLanguage;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.quaralia.core.model.language.AppLanguage getParcel() {
    return appLanguage;
  }

}
