/*
 * Immutable title and url pair, stored as given with no checks; the Lombok builder constructs it.
 */
package com.quaralia.core.model.page.header;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class ShareData {
    public final String title;
    public final String url;

    ShareData(final String title, final String url) {
        this.title = title;
        this.url = url;
    }
}
