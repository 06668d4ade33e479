/*
 * Pairs a text string with its Style. Equality compares both fields, and because Style defines no
 * equals, the style is compared by reference.
 */
package com.quaralia.core.model.page.content;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class StyledText {
    public final String text;

    public final Style style;

    @Builder
    public StyledText(String text, Style style) {
        this.text = text;
        this.style = style;
    }
}
