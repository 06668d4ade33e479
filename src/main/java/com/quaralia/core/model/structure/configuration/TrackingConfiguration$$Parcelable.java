/*
 * Flattens a TrackingConfiguration into an Android Parcel and rebuilds it. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and pass it to the static write and read, which
 * hand each of the seven nested configurations to its own wrapper while sharing that collection.
 * Each object is preceded by an integer identity, so an instance met twice in one pass is written
 * in full once and restored as one shared instance. read must consume the nested parts in exactly
 * the order write emits them.
 */
package com.quaralia.core.model.structure.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class TrackingConfiguration$$Parcelable
    implements Parcelable, ParcelWrapper<TrackingConfiguration>
{

  private TrackingConfiguration trackingConfiguration$$0;
  public final static Creator<TrackingConfiguration$$Parcelable> CREATOR = new Creator<TrackingConfiguration$$Parcelable>() {


    public TrackingConfiguration$$Parcelable createFromParcel(Parcel parcel) {
      return new TrackingConfiguration$$Parcelable(TrackingConfiguration$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public TrackingConfiguration$$Parcelable[] newArray(int size) {
      return new TrackingConfiguration$$Parcelable[size] ;
    }

  }
  ;

  public TrackingConfiguration$$Parcelable(TrackingConfiguration trackingConfiguration$$2) {
    this.trackingConfiguration$$0 = trackingConfiguration$$2;
  }

  public int describeContents() {
    return  0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    TrackingConfiguration$$Parcelable.write(trackingConfiguration$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(TrackingConfiguration trackingConfiguration$$1, Parcel parcel, int flags, IdentityCollection identityMap$$0) {
    // getKey gives -1 when this instance has not been written yet in the current pass; otherwise
    // only its existing identity is written and the fields are skipped.
    int identity = identityMap$$0 .getKey(trackingConfiguration$$1);
    if ((identity != -1)) {
      parcel.writeInt(identity);
    } else {
      // put registers the instance and returns its new identity, written ahead of the fields so
      // read can file the rebuilt object under the same number.
      parcel.writeInt(identityMap$$0 .put(trackingConfiguration$$1));
      // The order of these calls is the wire format; read below must follow it exactly.
      DidomiTrackingConfiguration$$Parcelable.write(trackingConfiguration$$1 .didomi, parcel, flags, identityMap$$0);
      AdjustTrackingConfiguration$$Parcelable.write(trackingConfiguration$$1 .adjust, parcel, flags, identityMap$$0);
      AdobeTrackingConfiguration$$Parcelable.write(trackingConfiguration$$1 .adobe, parcel, flags, identityMap$$0);
      FirebaseTrackingConfiguration$$Parcelable.write(trackingConfiguration$$1 .gafirebase, parcel, flags, identityMap$$0);
      GenericTrackingConfiguration$$Parcelable.write(trackingConfiguration$$1 .generic, parcel, flags, identityMap$$0);
      FacebookTrackingConfiguration$$Parcelable.write(trackingConfiguration$$1 .facebook, parcel, flags, identityMap$$0);
      AirshipTrackingConfiguration$$Parcelable.write(trackingConfiguration$$1 .airship, parcel, flags, identityMap$$0);
    }
  }

  public static TrackingConfiguration read(Parcel parcel, IdentityCollection identityMap$$0) {
    int identity = parcel.readInt();
    // A known identity means this instance was already rebuilt earlier in the pass, so it is
    // shared rather than read again.
    if (identityMap$$0 .containsKey(identity)) {
      // A reserved slot that is not yet filled means the object is still being built further up
      // the call stack, which is a loop that constructor-based building cannot resolve.
      if (identityMap$$0 .isReserved(identity)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((TrackingConfiguration) identityMap$$0 .get(identity));
    }
    // The slot is reserved before the nested reads because the object can only be created once all
    // seven parts exist.
    int key = identityMap$$0 .reserve();
    DidomiTrackingConfiguration didomi;
    didomi = DidomiTrackingConfiguration$$Parcelable.read(parcel, identityMap$$0);
    AdjustTrackingConfiguration adjust;
    adjust = AdjustTrackingConfiguration$$Parcelable.read(parcel, identityMap$$0);
    AdobeTrackingConfiguration adobe;
    adobe = AdobeTrackingConfiguration$$Parcelable.read(parcel, identityMap$$0);
    FirebaseTrackingConfiguration gafirebase;
    gafirebase = FirebaseTrackingConfiguration$$Parcelable.read(parcel, identityMap$$0);
    GenericTrackingConfiguration generic;
    generic = GenericTrackingConfiguration$$Parcelable.read(parcel, identityMap$$0);
    FacebookTrackingConfiguration facebook;
    facebook = FacebookTrackingConfiguration$$Parcelable.read(parcel, identityMap$$0);
    AirshipTrackingConfiguration airship;
    airship = AirshipTrackingConfiguration$$Parcelable.read(parcel, identityMap$$0);
    TrackingConfiguration trackingConfiguration;
    trackingConfiguration = new TrackingConfiguration(
      didomi, 
      adjust, 
      adobe, gafirebase, generic, facebook, airship);
    // Filing under both the reserved key and the written identity fills the reservation and lets
    // later references to this identity resolve here.
    identityMap$$0 .put(key, trackingConfiguration);
    identityMap$$0 .put(identity, trackingConfiguration);
    return trackingConfiguration;
  }

  public TrackingConfiguration getParcel() {
    return this.trackingConfiguration$$0;
  }

}
