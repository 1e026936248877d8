/*
 * Declares an empty final class with no fields or methods.
 */
package com.dravavel.data.entity.network;

public final class SampleEntity {
}
