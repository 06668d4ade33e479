/*
 * App language option: id, title, ISO code and right-to-left flag, with Lombok value semantics and
 * a builder.
 */
package com.quaralia.core.model.language;

import com.quaralia.core.network.adapter.IntBoolean;

import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;

@Value
@NonFinal
@Builder
public class AppLanguage {

    public String id;

    public String title;

    public String iso;

    @IntBoolean
    public boolean rtl;
}
