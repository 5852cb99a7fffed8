/*
 * An immutable value holding a category's id, display name and image URL. The adapter shows the
 * name and image and sends the id and name to the quiz.
 */
package com.brirovan.takaincome.Models;

/** A quiz category on the Home tab. */
public class CategoryModel {
    private final String id, name, imageUrl;

    public CategoryModel(String id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
