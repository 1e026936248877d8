/*
 * Lists two constants, FILTER and CATEGORY, and exposes them as an EnumEntries list that is built
 * once from values().
 */
package com.dravavel.domain.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TypeLoad {
    FILTER,CATEGORY;
    private static final EnumEntries<TypeLoad> entries = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<TypeLoad> getEntries() {
        return entries;
    }
}
