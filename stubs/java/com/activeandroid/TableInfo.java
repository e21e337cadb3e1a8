// Part of the ActiveAndroid stand-in (ORM, not served): the table of one Model class, read by reflection from
// its @Table and @Column annotations ("Id" INTEGER PRIMARY KEY AUTOINCREMENT as row id), created on first use.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates the table with CREATE TABLE IF NOT EXISTS on the first get for each class, whereas
 * ActiveAndroid creates every model's table when it first opens the database.
 */
public final class TableInfo {
	private static final Map<Class<?>, TableInfo> TABLES = new HashMap<Class<?>, TableInfo>();

	private final Class<? extends Model> type;
	private final String name;
	private final List<Field> fields = new ArrayList<Field>();

	private TableInfo(Class<? extends Model> type) {
		this.type = type;
		this.name = type.getAnnotation(Table.class).name();
		for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(Column.class)) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
	}

	public static synchronized TableInfo get(Class<? extends Model> type) {
		TableInfo info = TABLES.get(type);
		if (info == null) {
			info = new TableInfo(type);
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(info.name)
					.append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
			for (Field field : info.fields) {
				Column column = field.getAnnotation(Column.class);
				sql.append(", ").append(column.name()).append(' ').append(sqlType(field.getType()));
				if (column.unique()) {
					sql.append(" UNIQUE");
				}
			}
			ActiveAndroid.getDatabase().execSQL(sql.append(')').toString());
			TABLES.put(type, info);
		}
		return info;
	}

	static synchronized void clear() {
		TABLES.clear();
	}

	public String getTableName() {
		return name;
	}

	private static String sqlType(Class<?> t) {
		if (t == int.class || t == Integer.class || t == long.class || t == Long.class
				|| t == boolean.class || t == Boolean.class || t == short.class || t == Short.class) {
			return "INTEGER";
		}
		if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
			return "REAL";
		}
		return "TEXT";
	}

	ContentValues toValues(Model model) throws IllegalAccessException {
		ContentValues values = new ContentValues();
		for (Field field : fields) {
			String column = field.getAnnotation(Column.class).name();
			Object value = field.get(model);
			if (value == null) {
				values.putNull(column);
			} else if (value instanceof Boolean) {
				values.put(column, ((Boolean) value) ? 1 : 0);
			} else if (value instanceof Double || value instanceof Float) {
				values.put(column, ((Number) value).doubleValue());
			} else if (value instanceof Number) {
				values.put(column, ((Number) value).longValue());
			} else {
				// Any other field type, a related Model or a Date included, is stored as its
				// toString text; ActiveAndroid stores a related model as its row id and converts
				// types such as Date through its type serializers.
				values.put(column, value.toString());
			}
		}
		return values;
	}

	/** One model per row of the cursor, built with the class's no-argument constructor; closes the cursor. */
	public <T extends Model> List<T> load(Cursor cursor) {
		List<T> models = new ArrayList<T>();
		try {
			Constructor<? extends Model> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			while (cursor.moveToNext()) {
				Model model = constructor.newInstance();
				model.mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
				for (Field field : fields) {
					int i = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
					Class<?> t = field.getType();
					if (i < 0 || cursor.isNull(i)) {
						if (!t.isPrimitive()) {
							field.set(model, null);
						}
					} else if (t == int.class || t == Integer.class) {
						field.set(model, cursor.getInt(i));
					} else if (t == long.class || t == Long.class) {
						field.set(model, cursor.getLong(i));
					} else if (t == boolean.class || t == Boolean.class) {
						field.set(model, cursor.getInt(i) != 0);
					} else if (t == double.class || t == Double.class) {
						field.set(model, cursor.getDouble(i));
					} else if (t == float.class || t == Float.class) {
						field.set(model, cursor.getFloat(i));
					} else if (t == short.class || t == Short.class) {
						field.set(model, cursor.getShort(i));
					} else {
						field.set(model, cursor.getString(i));
					}
				}
				@SuppressWarnings("unchecked")
				T row = (T) model;
				models.add(row);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			cursor.close();
		}
		return models;
	}
}
