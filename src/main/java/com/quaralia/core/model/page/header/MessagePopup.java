/*
 * Holds a title and a text string; Lombok adds a builder, value equality, toString and a
 * package-private constructor.
 */
package com.quaralia.core.model.page.header;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Builder()
@EqualsAndHashCode
@ToString
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class MessagePopup {
    public final String title;
    public final String text;
}
