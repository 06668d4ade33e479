/*
 * Immutable value holding an enabled flag, a TypedUrl link and a MessagePopup. Other packages
 * create it through the Lombok builder, since the constructor is package-private.
 */
package com.quaralia.core.model.page.header;

import com.quaralia.core.model.TypedUrl;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class Tv {
    public final boolean enabled;
    public final TypedUrl link;
    public final MessagePopup messagePopup;

    Tv(final boolean enabled, final TypedUrl link, final MessagePopup messagePopup) {
        this.enabled = enabled;
        this.link = link;
        this.messagePopup = messagePopup;
    }
}
