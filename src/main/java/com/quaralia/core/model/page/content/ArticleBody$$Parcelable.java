/*
 * Moves an ArticleBody through an Android Parcel as four strings followed by its template. The
 * template is stored as the enum constant's name, or as a null string when absent. One
 * IdentityCollection per top-level write or read turns repeated instances into integer keys that
 * resolve back to the same object. The write and read steps must keep the same field order, with
 * the template last.
 */
package com.quaralia.core.model.page.content;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ArticleBody$$Parcelable
    implements Parcelable, ParcelWrapper<ArticleBody>
{

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ArticleBody$$Parcelable.write(articleBody$$0, out, flags, new IdentityCollection());
    }

    public static void write(ArticleBody input, Parcel out, int flags, IdentityCollection identityMap) {
        // -1 means this ArticleBody has not been written yet in this parcel. Any other value is
        // written as a back-reference only.
        int identity = identityMap.getKey(input);
        if (identity != -1) {
            out.writeInt(identity);
        } else {
            out.writeInt(identityMap.put(input));
            out.writeString(input.id);
            out.writeString(input.type);
            out.writeString(input.text);
            out.writeString(input.contributors);
            // The null check is required because calling name() on a null template would throw a
            // NullPointerException.
            if (input.template == null) {
                out.writeString(null);
            } else {
                // Stores the constant name, so BodyTemplate.HTML becomes the string "HTML",
                // independent of the enum's ordinal.
                out.writeString(input.template.name());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ArticleBody getParcel() {
        return articleBody$$0;
    }

    public static final Parcelable.Creator<ArticleBody$$Parcelable> CREATOR = new Creator<ArticleBody$$Parcelable>() {


        @Override
        public ArticleBody$$Parcelable createFromParcel(Parcel parcel0) {
            return new ArticleBody$$Parcelable(ArticleBody$$Parcelable.read(parcel0, new IdentityCollection()));
        }

        @Override
        public ArticleBody$$Parcelable[] newArray(int size) {
            return new ArticleBody$$Parcelable[size] ;
        }
    };
    private ArticleBody articleBody$$0;

    public ArticleBody$$Parcelable(ArticleBody articleBody$$0$) {
        articleBody$$0 = articleBody$$0$;
    }

    public static ArticleBody read(Parcel parcel, IdentityCollection identityMap) {
        ArticleBody articleBody;
        int identity = parcel.readInt();
        if ( identityMap.containsKey(identity) ) {
            // A reserved key means the stream refers back to an ArticleBody that is still being
            // read and can't be returned yet.
            if ( identityMap.isReserved(identity) ) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ArticleBody) identityMap.get(identity);
        }
        String id;
        String type;
        String text;
        String contributors;
        ArticleBody.BodyTemplate template;
        int key = identityMap.reserve();
        id = parcel.readString();
        type = parcel.readString();
        text = parcel.readString();
        contributors = parcel.readString();
        String templateName = parcel.readString();
        ArticleBody.BodyTemplate outTemplate;
        // A null string restores a null template. Otherwise "HTML" maps back to BodyTemplate.HTML.
        // Enum.valueOf throws IllegalArgumentException for a name that matches no constant.
        if (templateName == null) {
            outTemplate = null;
        } else {
            outTemplate = Enum.valueOf(ArticleBody.BodyTemplate.class, templateName);
        }
        template = outTemplate;
        articleBody = new ArticleBody(
            id,
            type,
            text,
            contributors,
            template
        );
        // Replaces the reserved slot with the built object and also maps the parcel's key to it.
        identityMap.put(key, articleBody);
        identityMap.put(identity, articleBody);
        return articleBody;
    }
}
