// Stand-in for ActiveAndroid's Model (ORM, not served): save() inserts the row (or updates it once it has an id),
// delete() removes it, in the table named by the subclass's @Table, on SQLite.
package com.activeandroid;

public abstract class Model {
	/** The row's "Id"; null until the model is saved or loaded. */
	Long mId;

	public final void save() {
		TableInfo table = TableInfo.get(getClass());
		try {
			if (mId == null) {
				mId = ActiveAndroid.getDatabase().insert(table.getTableName(), null, table.toValues(this));
			} else {
				ActiveAndroid.getDatabase().update(table.getTableName(), table.toValues(this), "Id=?",
						new String[] { mId.toString() });
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public final void delete() {
		ActiveAndroid.getDatabase().delete(TableInfo.get(getClass()).getTableName(), "Id=?",
				new String[] { String.valueOf(mId) });
	}
}
