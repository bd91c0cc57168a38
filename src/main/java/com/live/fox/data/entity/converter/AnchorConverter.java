/*
 * Lets an ORM entity keep a List<Anchor> in one text column. Writing turns the list into a JSON
 * array with Gson, and reading parses that array back.
 */
package com.live.fox.data.entity.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.live.fox.data.entity.Anchor;

import java.util.List;

import orm.PropertyConverter;

/** Stores a list of anchors as one JSON string column and rebuilds it on read. */
public class AnchorConverter implements PropertyConverter<List<Anchor>, String> {

    /**
     * One Gson instance serves both directions, so every call reuses it instead of building a new
     * one.
     */
    private static final Gson GSON = new Gson();

    @Override
    public List<Anchor> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken keeps the List<Anchor> element type, which a plain List class
        // would lose to erasure.
        return GSON.fromJson(databaseValue, new TypeToken<List<Anchor>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<Anchor> entityProperty) {
        return GSON.toJson(entityProperty);
    }
}
