/*
 * Wraps a TypedUrl so it can travel in an Android Parcel. write and read must handle the same
 * fields in the same order: id, url, the three enums as their name strings, then the VideoFallback
 * through its own wrapper. Both pass one IdentityCollection down to the nested wrapper, so an
 * instance met again within one parcel is stored only as its integer key and read back as the same
 * object.
 */
package com.quaralia.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.page.header.VideoFallback;
import com.quaralia.core.model.page.header.VideoFallback$$Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TypedUrl$$Parcelable
    implements Parcelable, ParcelWrapper<com.quaralia.core.model.TypedUrl> {
  private com.quaralia.core.model.TypedUrl typedUrl;

  /**
   * Each createFromParcel starts a fresh IdentityCollection, so shared references are only
   * resolved within one top-level parcel.
   */
  public static final android.os.Parcelable.Creator<TypedUrl$$Parcelable> CREATOR = new android.os.Parcelable.Creator<TypedUrl$$Parcelable>() {
    @Override
    public TypedUrl$$Parcelable createFromParcel(Parcel parcel) {
      return new TypedUrl$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
    }

    @Override
    public TypedUrl$$Parcelable[] newArray(int size) {
      return new TypedUrl$$Parcelable[size];
    }
  };

  public TypedUrl$$Parcelable(com.quaralia.core.model.TypedUrl typedUrl) {
    this.typedUrl = typedUrl;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(typedUrl, parcel, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.quaralia.core.model.TypedUrl typedUrl, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet written; otherwise only its key is written and the
    // fields are skipped.
    int identity = identityMap.getKey(typedUrl);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(typedUrl));
      parcel.writeString(typedUrl.id);
      parcel.writeString(typedUrl.url);
      // Enums go out by name, with null kept as a null string; read maps the name back with
      // valueOf, which throws IllegalArgumentException for a name no constant has, so constant
      // names must match on both sides.
      parcel.writeString(typedUrl.type == null ? null : typedUrl.type.name());
      parcel.writeString(typedUrl.pageType == null ? null : typedUrl.pageType.name());
      parcel.writeString(typedUrl.pageHeaderTheme == null ? null : typedUrl.pageHeaderTheme.name());
      VideoFallback$$Parcelable.write(typedUrl.videoFallback, parcel, flags, identityMap);
    }
  }

  public static TypedUrl read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (TypedUrl) identityMap.get(identity);
    }
    // The slot is reserved before the fields are read, so a nested read that reaches this key hits
    // the reserved check above instead of building a second copy.
    int reservation = identityMap.reserve();
    String id = parcel.readString();
    String url = parcel.readString();
    String typeName = parcel.readString();
    TypedUrl.UrlType type = (typeName == null) ? null : TypedUrl.UrlType.valueOf(typeName);
    String pageTypeName = parcel.readString();
    TypedUrl.PageType pageType = (pageTypeName == null) ? null : TypedUrl.PageType.valueOf(pageTypeName);
    String pageHeaderThemeName = parcel.readString();
    PageHeaderTheme pageHeaderTheme = (pageHeaderThemeName == null) ? null : PageHeaderTheme.valueOf(pageHeaderThemeName);
    VideoFallback videoFallback = VideoFallback$$Parcelable.read(parcel, identityMap);
    com.quaralia.core.model.TypedUrl typedUrl;
    typedUrl = new com.quaralia.core.model.TypedUrl(id, url, type, pageType, pageHeaderTheme, videoFallback);
    identityMap.put(reservation, typedUrl);
    identityMap.put(identity, typedUrl);
    return typedUrl;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.quaralia.core.model.TypedUrl getParcel() {
    return typedUrl;
  }

}
