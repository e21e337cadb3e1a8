// Stand-in for ActiveAndroid's query.Delete (ORM, not served): new Delete().from(Model.class)[.where(..)].execute()
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
	public From from(Class<? extends Model> table) {
		return new From("DELETE", table);
	}
}
