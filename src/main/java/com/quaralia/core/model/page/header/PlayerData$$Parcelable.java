/*
 * Moves a PlayerData through a Parcel by writing its identity key and handing the video TypedUrl
 * to TypedUrl$$Parcelable, then rebuilds it with the public constructor on read.
 * Player$$Parcelable reaches this class for its data field and threads its IdentityCollection
 * through, so shared TypedUrl instances keep their identity.
 */
package com.quaralia.core.model.page.header;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.TypedUrl$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlayerData$$Parcelable implements Parcelable, ParcelWrapper<PlayerData> {
  private PlayerData playerData;

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<PlayerData$$Parcelable> CREATOR = new Parcelable.Creator<PlayerData$$Parcelable>() {
    @Override
    public PlayerData$$Parcelable createFromParcel(Parcel parcel) {
      return new PlayerData$$Parcelable(PlayerData$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public PlayerData$$Parcelable[] newArray(int size) {
      return new PlayerData$$Parcelable[size];
    }
  };

  public PlayerData$$Parcelable(PlayerData playerData) {
    this.playerData = playerData;
  }

  @Override
  public PlayerData getParcel() {
    return playerData;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(playerData, parcel, flags, new IdentityCollection());
  }

  public static void write(PlayerData playerData, Parcel parcel, int flags, IdentityCollection identity) {
    int identityKey = identity.getKey(playerData);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identity.put(playerData));
      // video is the only field written, so after the key, read has exactly one nested value to
      // consume.
      TypedUrl$$Parcelable.write(playerData.video, parcel, flags, identity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static PlayerData read(Parcel parcel, IdentityCollection identity) {
    PlayerData playerData;
    int id;
    id = parcel.readInt();
    if (identity.containsKey(id)) {
      // A reserved key means this very object is still being built further up the read and is
      // needed before it exists. In that case reading stops with an exception rather than
      // returning an incomplete object.
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (PlayerData) identity.get(id);
    }
    int realId = identity.reserve();
    TypedUrl video;
    video = TypedUrl$$Parcelable.read(parcel, identity);
    playerData = new PlayerData(video);
    identity.put(realId, playerData);
    // Registering under the parcel's key as well means later occurrences of that key in the stream
    // return this instance.
    identity.put(id, playerData);
    return playerData;
  }
}
