/*
 * Converts a VideoFallback to and from an Android Parcel as an int id followed by its url and type
 * strings. CREATOR reads a wrapper with a fresh IdentityCollection, and writeToParcel does the
 * same for writing. The static write and read also accept a collection passed in by an enclosing
 * wrapper, so shared instances stay shared. A reference to an id still being built makes read
 * throw.
 */
package com.quaralia.core.model.page.header;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoFallback$$Parcelable implements Parcelable, ParcelWrapper<VideoFallback> {
    public static final VideoFallback$$Parcelable.Creator<VideoFallback$$Parcelable> CREATOR = new VideoFallback$$Parcelable.Creator<VideoFallback$$Parcelable>() {
        public VideoFallback$$Parcelable createFromParcel(Parcel parcel) {
            return new VideoFallback$$Parcelable(VideoFallback$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public VideoFallback$$Parcelable[] newArray(int size) {
            return new VideoFallback$$Parcelable[size];
        }
    };
    private VideoFallback videoFallback;

    public VideoFallback$$Parcelable(VideoFallback videoFallback) {
        this.videoFallback = videoFallback;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.videoFallback, parcel, flags, new IdentityCollection());
    }

    public static void write(VideoFallback videoFallback, Parcel parcel, int flags, IdentityCollection identity) {
        // An instance already written is stored only as a reference to its earlier id
        int identityHash = identity.getKey(videoFallback);
        if (identityHash != -1) {
            // A repeat is written as its id alone, so read finds that id in the collection and
            // returns the object it already built.
            parcel.writeInt(identityHash);
        } else {
            parcel.writeInt(identity.put(videoFallback));
            parcel.writeString(videoFallback.url);
            parcel.writeString(videoFallback.type);
        }
    }

    public static VideoFallback read(Parcel parcel, IdentityCollection identity) {
        int parcelerId = parcel.readInt();
        if (identity.containsKey(parcelerId)) {
            if (identity.isReserved(parcelerId)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (VideoFallback) identity.get(parcelerId);
            }
        } else {
            // Reserve an id while the instance is being built to detect loops
            int realId = identity.reserve();
            // The two readString calls run left to right, giving url then type, the order write
            // used.
            VideoFallback videoFallback = new VideoFallback(parcel.readString(), parcel.readString());
            identity.put(realId, videoFallback);
            identity.put(parcelerId, videoFallback);
            return videoFallback;
        }
    }

    /**
     * Hands back the wrapped VideoFallback, which is either the one passed to the constructor or
     * the one CREATOR built.
     */
    public VideoFallback getParcel() {
        return this.videoFallback;
    }
}
