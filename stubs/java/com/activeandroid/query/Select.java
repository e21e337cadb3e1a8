// Stand-in for ActiveAndroid's query.Select (ORM, not served): new Select()[.distinct()].from(Model.class)...
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
	private boolean distinct;

	public Select distinct() {
		distinct = true;
		return this;
	}

	public From from(Class<? extends Model> table) {
		return new From(distinct ? "SELECT DISTINCT *" : "SELECT *", table);
	}
}
