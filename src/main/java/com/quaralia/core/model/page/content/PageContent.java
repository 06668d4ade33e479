/*
 * Marker type, with no methods, for the items held in TypedContents content lists.
 */
package com.quaralia.core.model.page.content;

public interface PageContent {
}
