/*
 * Immutable url and type pair, stored without checks and created through the Lombok builder or the
 * package-private constructor.
 */
package com.quaralia.core.model.page.header;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class VideoFallback {
    public final String url;
    public final String type;

    VideoFallback(final String url, final String type) {
        this.url = url;
        this.type = type;
    }
}
