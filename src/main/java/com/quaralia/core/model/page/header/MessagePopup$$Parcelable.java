/*
 * Flattens a MessagePopup to a Parcel as an identity key followed by title, then text, and
 * rebuilds it through the package-private constructor. Both strings must be read back in the order
 * they were written; swapping either side would silently give title the text's value. An
 * IdentityCollection, fresh for each top-level write or read, lets a popup seen again in the same
 * parcel be written as just its key.
 */
package com.quaralia.core.model.page.header;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MessagePopup$$Parcelable implements Parcelable, ParcelWrapper<MessagePopup> {
  private MessagePopup messagePopup;

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<MessagePopup$$Parcelable> CREATOR = new Parcelable.Creator<MessagePopup$$Parcelable>() {
    @Override
    public MessagePopup$$Parcelable createFromParcel(Parcel parcel) {
      return new MessagePopup$$Parcelable(MessagePopup$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public MessagePopup$$Parcelable[] newArray(int size) {
      return new MessagePopup$$Parcelable[size];
    }
  };

  public MessagePopup$$Parcelable(MessagePopup messagePopup) {
    this.messagePopup = messagePopup;
  }

  @Override
  public MessagePopup getParcel() {
    return messagePopup;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(messagePopup, parcel, flags, new IdentityCollection());
  }

  public static void write(MessagePopup messagePopup, Parcel parcel, int flags, IdentityCollection identity) {
    int identityKey = identity.getKey(messagePopup);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identity.put(messagePopup));
      // Parcel.writeString accepts null, so a missing title or text comes back from readString as
      // null rather than failing.
      parcel.writeString(messagePopup.title);
      parcel.writeString(messagePopup.text);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static MessagePopup read(Parcel parcel, IdentityCollection identity) {
    MessagePopup messagePopup;
    int id;
    id = parcel.readInt();
    if (identity.containsKey(id)) {
      if (identity.isReserved(id)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (MessagePopup) identity.get(id);
    }
    // Reserving the key first marks this popup as under construction. If the same key is met again
    // while it is still reserved, that is a loop, and read aborts.
    int realId = identity.reserve();
    String title;
    title = parcel.readString();
    String text;
    text = parcel.readString();
    messagePopup = new MessagePopup(title, text);
    identity.put(realId, messagePopup);
    identity.put(id, messagePopup);
    return messagePopup;
  }
}
