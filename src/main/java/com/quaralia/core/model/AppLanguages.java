/*
 * Holder for the language list; Lombok generates its constructor and toString.
 */
package com.quaralia.core.model;

import com.quaralia.core.model.language.AppLanguage;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@ToString
public class AppLanguages {

    public final List<AppLanguage> languages;
}
