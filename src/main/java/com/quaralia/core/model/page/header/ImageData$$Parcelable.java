/*
 * Serializes an ImageData to a Parcel and back by handing its image TypedUrl to
 * TypedUrl$$Parcelable, sharing one IdentityCollection so instance identity survives the round
 * trip. Image$$Parcelable calls write and read here for its data field. The CREATOR lets an
 * ImageData also travel as a parcel of its own.
 */
package com.quaralia.core.model.page.header;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.TypedUrl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ImageData$$Parcelable implements Parcelable, ParcelWrapper<ImageData> {
  private ImageData imageData;

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<ImageData$$Parcelable> CREATOR = new Parcelable.Creator<ImageData$$Parcelable>() {
    @Override
    public ImageData$$Parcelable createFromParcel(Parcel parcel) {
      return new ImageData$$Parcelable(ImageData$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public ImageData$$Parcelable[] newArray(int size) {
      return new ImageData$$Parcelable[size];
    }
  };

  public ImageData$$Parcelable(ImageData imageData) {
    this.imageData = imageData;
  }

  @Override
  public ImageData getParcel() {
    return imageData;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(imageData, parcel, flags, new IdentityCollection());
  }

  public static void write(ImageData imageData, Parcel parcel, int flags, IdentityCollection identity) {
    int identityKey = identity.getKey(imageData);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identity.put(imageData));
      TypedUrl$$Parcelable.write(imageData.image, parcel, flags, identity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static ImageData read(Parcel parcel, IdentityCollection identity) {
    ImageData imageData;
    int id;
    id = parcel.readInt();
    if (identity.containsKey(id)) {
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (ImageData) identity.get(id);
    }
    // The key is reserved before the nested TypedUrl is read. If a back-reference to this object
    // turns up while its children are still being read, it hits the isReserved check above and
    // throws instead of returning an unfinished object.
    int realId = identity.reserve();
    TypedUrl image;
    image = TypedUrl$$Parcelable.read(parcel, identity);
    imageData = new ImageData(image);
    // Both the reserved key and the key read from the parcel map to the finished object, so a
    // later reference by either key resolves to this same instance.
    identity.put(realId, imageData);
    identity.put(id, imageData);
    return imageData;
  }
}
