/*
 * Immutable holder for one ShareData, built through the Lombok builder.
 */
package com.quaralia.core.model.page.header;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class Share {
    public final ShareData data;

    Share(final ShareData data) {
        this.data = data;
    }
}
