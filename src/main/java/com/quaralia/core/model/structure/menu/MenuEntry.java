/*
 * Immutable menu node with an optional list of child entries; its type is read from JSON strings
 * through the Json names on Type.
 */
package com.quaralia.core.model.structure.menu;

import com.quaralia.core.model.TypedUrl;
import com.quaralia.core.network.adapter.DefaultEnum;
import com.squareup.moshi.Json;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Builder
public class MenuEntry {

    public final String id;

    public final Type type;

    public final String title;

    public final TypedUrl image;

    public final TypedUrl link;

    public final List<MenuEntry> menus;

    public enum Type {
        @Json(name = "tab")
        TAB,

        @Json(name = "tabplus")
        TAB_PLUS,

        @Json(name = "primary")
        PRIMARY,

        @Json(name = "secondary")
        SECONDARY,

        /**
         * OTHER has no JSON name of its own and is the constant marked with DefaultEnum.
         */
        @DefaultEnum
        OTHER
    }
}
