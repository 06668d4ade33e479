/*
 * Declares an empty marker interface that ArticleBodyModelBuilder implements.
 */
package com.tellaria.android.application.page.model;

public interface ArticleBodyModelMarker {
}
