package model;

/**
 * Which selection a group of the settings list belongs to: the root categories or the filters.
 */
public enum FilterGroupKey {
    CATEGORY, FILTER
}
