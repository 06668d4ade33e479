/*
 * Serializes a PageHeader field by field into a Parcel and rebuilds it. type and title are written
 * directly, while tv, player, image and share are passed to their own $$Parcelable helpers along
 * with a shared IdentityCollection. read must pull values in the exact order write emits them:
 * type name, title, tv, player, image, share. Because every helper uses the same collection, a
 * sub-object instance reached twice within one parcel is stored once and read back as one
 * instance.
 */
package com.quaralia.core.model.page.header;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PageHeader$$Parcelable implements Parcelable, ParcelWrapper<PageHeader> {
  private PageHeader pageHeader;

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<PageHeader$$Parcelable> CREATOR = new Parcelable.Creator<PageHeader$$Parcelable>() {
    @Override
    public PageHeader$$Parcelable createFromParcel(Parcel parcel) {
      return new PageHeader$$Parcelable(PageHeader$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PageHeader$$Parcelable[] newArray(int size) {
      return new PageHeader$$Parcelable[size];
    }
  };

  public PageHeader$$Parcelable(PageHeader pageHeader) {
    this.pageHeader = pageHeader;
  }

  @Override
  public PageHeader getParcel() {
    return pageHeader;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(pageHeader, parcel, flags, new IdentityCollection());
  }

  public static void write(PageHeader pageHeader, Parcel parcel, int flags, IdentityCollection identity) {
    int identityKey = identity.getKey(pageHeader);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identity.put(pageHeader));
      PageHeader.HeaderType type = pageHeader.type;
      // The enum is stored by its constant name, with null kept as null; for example,
      // HeaderType.TEXT goes out as the string "TEXT", not its Json name "text".
      parcel.writeString(type == null ? null : type.name());
      parcel.writeString(pageHeader.title);
      Tv$$Parcelable.write(pageHeader.tv, parcel, flags, identity);
      Player$$Parcelable.write(pageHeader.player, parcel, flags, identity);
      Image$$Parcelable.write(pageHeader.image, parcel, flags, identity);
      Share$$Parcelable.write(pageHeader.share, parcel, flags, identity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static PageHeader read(Parcel parcel, IdentityCollection identity) {
    PageHeader pageHeader;
    int id;
    id = parcel.readInt();
    if (identity.containsKey(id)) {
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PageHeader) identity.get(id);
    }
    int realId = identity.reserve();
    Image image;
    PageHeader.HeaderType type;
    Share share;
    Player player;
    String title;
    Tv tv;
    String typeName;
    typeName = parcel.readString();
    // Enum.valueOf throws IllegalArgumentException when the stored name matches no HeaderType
    // constant, so the names written and read must agree.
    type = typeName == null ? null : Enum.valueOf(PageHeader.HeaderType.class, typeName);
    title = parcel.readString();
    tv = Tv$$Parcelable.read(parcel, identity);
    player = Player$$Parcelable.read(parcel, identity);
    image = Image$$Parcelable.read(parcel, identity);
    share = Share$$Parcelable.read(parcel, identity);
    // These arguments follow the constructor's field order, which differs from the parcel order.
    // The package-private constructor is reachable because this class is in the same package.
    pageHeader = new PageHeader(type, title, tv, player, image, share);
    identity.put(realId, pageHeader);
    identity.put(id, pageHeader);
    return pageHeader;
  }
}
