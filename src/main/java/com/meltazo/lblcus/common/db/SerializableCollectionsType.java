package com.meltazo.lblcus.common.db;

import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.SerializableType;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * Stores a Collection field (of Serializable items, in a Serializable collection such as
 * ArrayList) as a serialized blob; ORMLite's own SerializableType accepts only fields declared
 * Serializable.
 */
public class SerializableCollectionsType extends SerializableType {
    private static final SerializableCollectionsType singleton = new SerializableCollectionsType();

    public static SerializableCollectionsType getSingleton() {
        return singleton;
    }

    private SerializableCollectionsType() {
        super(SqlType.SERIALIZABLE, new Class<?>[0]);
    }

    @Override
    public boolean isValidForField(Field field) {
        return Collection.class.isAssignableFrom(field.getType());
    }
}
