/*
 * Writes a Player to a Parcel and reads it back, passing its single data field to
 * PlayerData$$Parcelable with the same IdentityCollection. PageHeader$$Parcelable calls write and
 * read here for its player field, and the CREATOR covers a Player parcelled on its own.
 */
package com.quaralia.core.model.page.header;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Player$$Parcelable implements Parcelable, ParcelWrapper<Player> {
  private Player player;

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<Player$$Parcelable> CREATOR = new Parcelable.Creator<Player$$Parcelable>() {
    @Override
    public Player$$Parcelable createFromParcel(Parcel parcel) {
      // createFromParcel and writeToParcel each start their own IdentityCollection, so keys from
      // one parcel never carry over into another.
      return new Player$$Parcelable(Player$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Player$$Parcelable[] newArray(int size) {
      return new Player$$Parcelable[size];
    }
  };

  public Player$$Parcelable(Player player) {
    this.player = player;
  }

  @Override
  public Player getParcel() {
    return player;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(player, parcel, flags, new IdentityCollection());
  }

  public static void write(Player player, Parcel parcel, int flags, IdentityCollection identity) {
    int identityKey = identity.getKey(player);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identity.put(player));
      PlayerData$$Parcelable.write(player.data, parcel, flags, identity);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static Player read(Parcel parcel, IdentityCollection identity) {
    Player player;
    // The first int is an identity key. It is either a back-reference to an object already read in
    // this parcel, or the key of a new object whose fields follow.
    int id = parcel.readInt();
    if (identity.containsKey(id)) {
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Player) identity.get(id);
    }
    int realId = identity.reserve();
    PlayerData data;
    data = PlayerData$$Parcelable.read(parcel, identity);
    // The package-private constructor is called directly here, not the builder.
    player = new Player(data);
    identity.put(realId, player);
    identity.put(id, player);
    return player;
  }
}
