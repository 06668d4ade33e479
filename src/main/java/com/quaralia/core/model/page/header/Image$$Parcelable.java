/*
 * Writes an Image into an Android Parcel and rebuilds it, handing its only field, data, to
 * ImageData$$Parcelable.write and read with the same IdentityCollection. Each object goes out as
 * an int key, and its fields follow only on its first appearance, so an instance repeated within
 * one parcel is written once and read back as one shared object. read must consume values in
 * exactly the order write produced them.
 */
package com.quaralia.core.model.page.header;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Image$$Parcelable implements Parcelable, ParcelWrapper<Image> {
  private Image image;

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<Image$$Parcelable> CREATOR = new Parcelable.Creator<Image$$Parcelable>() {
    @Override
    public Image$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read gets a fresh IdentityCollection, so shared instances are recognized
      // only within one parcel, never across parcels.
      return new Image$$Parcelable(Image$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Image$$Parcelable[] newArray(int size) {
      return new Image$$Parcelable[size];
    }
  };

  public Image$$Parcelable(Image image) {
    this.image = image;
  }

  @Override
  public Image getParcel() {
    return image;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(image, parcel, flags, new IdentityCollection());
  }

  public static void write(Image image, Parcel parcel, int flags, IdentityCollection identity) {
    // A result of -1 means this instance has not been written yet in this parcel; any other value
    // is an earlier key, and only that key is emitted.
    int identityKey = identity.getKey(image);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identity.put(image));
      ImageData$$Parcelable.write(image.data, parcel, flags, identity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static Image read(Parcel parcel, IdentityCollection identity) {
    Image image;
    int id = parcel.readInt();
    if (identity.containsKey(id)) {
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Image) identity.get(id);
    }
    int realId = identity.reserve();
    ImageData data;
    data = ImageData$$Parcelable.read(parcel, identity);
    image = new Image(data);
    identity.put(realId, image);
    identity.put(id, image);
    return image;
  }
}
