/*
 * Writes and reads a Card, including its nested list of child Cards, to an Android Parcel using
 * Parceler's IdentityCollection. write emits an identity key. For an instance not yet written, it
 * then emits the scalar fields, the nested TypedUrl, StyledText and Footer records, the template
 * name and finally the child cards by recursion, all sharing one identity map. read mirrors that
 * order field by field into local variables, then builds the Card through its all-args
 * constructor.
 */
package com.quaralia.core.model.page.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.TypedUrl$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Card$$Parcelable
        implements Parcelable, ParcelWrapper<Card>
{
    private Card card;
    public static final Parcelable.Creator<Card$$Parcelable> CREATOR = new Parcelable.Creator<Card$$Parcelable>()
    {

        @Override
        public Card$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Card$$Parcelable(Card$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Card$$Parcelable[] newArray(int size)
        {
            return new Card$$Parcelable[size];
        }

    };
    
    public Card$$Parcelable(Card card)
    {
        this.card = card;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(card, parcel, flags, new IdentityCollection());
    }
    
    public static void write(Card card, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(card);
        // -1 means this instance is new to this parcel; any other key is written alone and
        // resolves to the same object on read.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(card));
            parcel.writeString(card.id);
            parcel.writeString(card.type);
            parcel.writeString(card.title);
            parcel.writeLong(card.uts);
            TypedUrl$$Parcelable.write(card.image, parcel, flags, identityMap);
            // The boolean is stored as the int 1 or 0, and read treats only 1 as true.
            parcel.writeInt(card.showVideo ? 1 : 0);
            TypedUrl$$Parcelable.write(card.link, parcel, flags, identityMap);
            StyledText$$Parcelable.write(card.label, parcel, flags, identityMap);
            StyledText$$Parcelable.write(card.ribbon, parcel, flags, identityMap);
            Card.CardTemplate template = card.template;
            // The enum is kept by its constant name, e.g. "VIEWMORE" rather than the JSON
            // "viewmore"; a null template becomes a null string.
            parcel.writeString(template == null ? null : template.name());
            Footer$$Parcelable.write(card.footer, parcel, flags, identityMap);
            if (card.items == null) {
                // -1 marks a null list so read can tell it from an empty one, which writes 0 and
                // no items.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(card.items.size());
                for (Card item : card.items) {
                    // Children reuse identityMap, so a card appearing twice in the tree is stored
                    // in full only at its first write.
                    write(item, parcel, flags, identityMap);
                }
            }
        }
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public Card getParcel()
    {
        return card;
    }
    
    public static Card read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        // Already read from this parcel, or still being built (instance loop)
        if (identityMap.containsKey(identity)) {
            // The key stays reserved while this card's fields, child list included, are still
            // being read, so a child pointing back to an ancestor ends here because the ancestor
            // has no object yet.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Card) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        Card result;
        String id = parcel.readString();
        String type = parcel.readString();
        String title = parcel.readString();
        long uts = parcel.readLong();
        TypedUrl image = TypedUrl$$Parcelable.read(parcel, identityMap);
        boolean showVideo = parcel.readInt() == 1;
        TypedUrl link = TypedUrl$$Parcelable.read(parcel, identityMap);
        StyledText label = StyledText$$Parcelable.read(parcel, identityMap);
        StyledText ribbon = StyledText$$Parcelable.read(parcel, identityMap);
        String templateName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException for a name with no matching constant.
        Card.CardTemplate template = templateName == null ? null : Enum.valueOf(Card.CardTemplate.class, templateName);
        Footer footer = Footer$$Parcelable.read(parcel, identityMap);
        int count = parcel.readInt();
        List<Card> items;
        // Example: a written count of 2 reads two nested cards; -1 gives null and 0 gives an empty
        // list.
        if (count < 0) {
            items = null;
        } else {
            items = new ArrayList<>(count);
            for (int i = 0; i < count; i += 1) items.add(read(parcel, identityMap));
        }
        // The argument order must match Card's field declaration order, which @AllArgsConstructor
        // follows.
        Card card = new Card(id, type, title, uts, image, showVideo, link, label, ribbon, template, footer, items);
        identityMap.put(reservation, card);
        identityMap.put(identity, result = card);
        return result;
    }
}
