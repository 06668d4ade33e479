/*
 * Writes a MenuEntry and its whole submenu tree into an Android Parcel and rebuilds it. The static
 * write and read call themselves for each child in menus and hand image and link to the TypedUrl
 * wrapper, all sharing one IdentityCollection per top-level call. Each entry is preceded by an
 * integer identity, so an entry referenced twice is written once and comes back as one shared
 * instance. Fields come back in the order they were written: id, type name, title, image, link,
 * then the child count and the children.
 */
package com.quaralia.core.model.structure.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.model.TypedUrl$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class MenuEntry$$Parcelable
    implements Parcelable, ParcelWrapper<MenuEntry>
{

  private MenuEntry menuEntry$$0;
  public final static Creator<MenuEntry$$Parcelable> CREATOR = new Creator<MenuEntry$$Parcelable>() {


    public MenuEntry$$Parcelable createFromParcel(Parcel parcel) {
      return new MenuEntry$$Parcelable(MenuEntry$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public MenuEntry$$Parcelable[] newArray(int size) {
      return new MenuEntry$$Parcelable[size] ;
    }

  }
  ;

  public MenuEntry$$Parcelable(MenuEntry menuEntry$$2) {
    this.menuEntry$$0 = menuEntry$$2;
  }

  public int describeContents() {
    return  0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    MenuEntry$$Parcelable.write(menuEntry$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(MenuEntry menuEntry$$1, Parcel parcel, int flags, IdentityCollection identityMap$$0) {
    int identity = identityMap$$0 .getKey(menuEntry$$1);
    if ((identity != -1)) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap$$0 .put(menuEntry$$1));
      parcel.writeString(menuEntry$$1 .id);
      // The enum is stored as its constant name, or null when type is missing. read() restores it
      // with Enum.valueOf, which throws on a name Type no longer has.
      parcel.writeString(((menuEntry$$1 .type) == null)?(null):(menuEntry$$1 .type.name()));
      parcel.writeString(menuEntry$$1 .title);
      TypedUrl$$Parcelable.write(menuEntry$$1 .image, parcel, flags, identityMap$$0);
      TypedUrl$$Parcelable.write(menuEntry$$1 .link, parcel, flags, identityMap$$0);
      // -1 marks a null list, distinct from 0 for an empty one; read maps any negative count back
      // to null.
      if ((menuEntry$$1 .menus) == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(menuEntry$$1 .menus.size());
        // Children are written depth-first and inline. An entry already written earlier in this
        // pass, such as the same object listed twice, costs only its identity int.
        for (MenuEntry menuEntry$$2 : menuEntry$$1 .menus) {
          MenuEntry$$Parcelable.write(menuEntry$$2, parcel, flags, identityMap$$0);
        }
      }
    }
  }

  public static MenuEntry read(Parcel parcel, IdentityCollection identityMap$$0) {
    int _int = parcel.readInt();
    if (identityMap$$0 .containsKey(_int)) {
      // A reserved slot means this entry is an ancestor that is still being read, so the tree
      // loops back on itself and cannot be rebuilt through the constructor.
      if (identityMap$$0 .isReserved(_int)) {
        throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((MenuEntry) identityMap$$0 .get(_int));
    }
    // Reserved before the children are read, because the entry is only constructed after its whole
    // subtree exists.
    int key = identityMap$$0 .reserve();
    String id;
    MenuEntry.Type type;
    String title;
    TypedUrl image;
    TypedUrl link;
    List<MenuEntry> menus;
    id = parcel.readString();
    String typeName = parcel.readString();
    type = ((typeName == null)?(null):Enum.valueOf(MenuEntry.Type.class, typeName));
    title = parcel.readString();
    image = TypedUrl$$Parcelable.read(parcel, identityMap$$0);
    link = TypedUrl$$Parcelable.read(parcel, identityMap$$0);
    int _int$$1 = parcel.readInt();
    if (_int$$1 < 0) {
      menus = null;
    } else {
      // The count sizes the list up front; three children, for example, give a capacity of three
      // and three recursive reads.
      menus = new ArrayList<MenuEntry>(_int$$1);
      for (int _int$$0 = 0; _int$$0 < _int$$1; _int$$0 ++) {
        MenuEntry menuEntry$$4;
        menuEntry$$4 = MenuEntry$$Parcelable.read(parcel, identityMap$$0);
        menus.add(menuEntry$$4);
      }
    }
    MenuEntry menuEntry$$3;
    menuEntry$$3 = new MenuEntry(
      id, 
      type, 
      title, image, link, menus);
    // Storing under both keys fills the reserved slot and maps the written identity to this entry
    // for later back-references.
    identityMap$$0 .put(key, menuEntry$$3);
    identityMap$$0 .put(_int, menuEntry$$3);
    return menuEntry$$3;
  }

  public MenuEntry getParcel() {
    return this.menuEntry$$0;
  }

}
