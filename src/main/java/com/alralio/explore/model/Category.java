/*
 * Carries one category's fields for the screens and across a Parcel. from copies a CategoryModel
 * field by field, taking parentCategoryId as parentId. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, with matching write and read calls, because the Parcel
 * stores no field names.
 */
package com.alralio.explore.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.library.model.CategoryModel;

/**
 * A category or an article as the screens show it; an article is one with content. It is handed
 * to the article screen as "article_model".
 */
public final class Category implements Parcelable {
    /**
     * The Long, Boolean and Integer fields are boxed and may be null. writeValue and readValue
     * carry that null through the Parcel.
     */
    public final Long id;
    public final String title;
    public final String description;
    public final String content;
    public final String preview;
    public final Long note;
    public final Long parentId;
    public final Boolean isFavorite;
    /**
     * A primitive, so it is written with writeLong and always has a value.
     */
    public final long position;
    public final Integer likes;
    public final Integer dislikes;

    public Category(Long id, String title, String description, String content, String preview, Long note, Long parentId, Boolean isFavorite, long position, Integer likes, Integer dislikes) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.content = content;
        this.preview = preview;
        this.note = note;
        this.parentId = parentId;
        this.isFavorite = isFavorite;
        this.position = position;
        this.likes = likes;
        this.dislikes = dislikes;
    }

    /**
     * Reads the model's fields directly, so a null model throws NullPointerException.
     */
    public static Category from(CategoryModel model) {
        return new Category(model.id, model.title, model.description, model.content, model.preview, model.note, model.parentCategoryId, model.isFavorite, model.position, model.likes, model.dislikes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, title, description, content, preview, note, parentId, isFavorite,
        // position, likes, dislikes. createFromParcel reads in exactly this order, so any field
        // added or moved here must be moved there too.
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(content);
        dest.writeString(preview);
        dest.writeValue(note);
        dest.writeValue(parentId);
        dest.writeValue(isFavorite);
        dest.writeLong(position);
        dest.writeValue(likes);
        dest.writeValue(dislikes);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            // Category's own class loader is passed to readValue for each boxed value it reads
            // back.
            ClassLoader loader = Category.class.getClassLoader();
            // Java evaluates constructor arguments left to right, so these reads follow the write
            // order. After id come four strings, then note, parentId and isFavorite, then readLong
            // for position, then likes and dislikes.
            return new Category((Long) in.readValue(loader), in.readString(), in.readString(), in.readString(), in.readString(), (Long) in.readValue(loader), (Long) in.readValue(loader), (Boolean) in.readValue(loader), in.readLong(), (Integer) in.readValue(loader), (Integer) in.readValue(loader));
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
